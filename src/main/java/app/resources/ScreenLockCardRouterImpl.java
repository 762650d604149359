package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import app.resources.ScreenLockContract2.ScreenLockCardRouter;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Router that creates the screen lock cards and opens the host screen.
 */
public final class ScreenLockCardRouterImpl extends BaseRouter implements ScreenLockCardRouter
{
    protected final MenuIntentFactory hostNavigator;

    public ScreenLockCardRouterImpl(Context applicationContext,
            MenuIntentFactory hostIntentFactory)
    {
        super(applicationContext);
        hostNavigator = hostIntentFactory;
    }

    /**
     * getScreenLockBuilder() is called before each creation, and its result is discarded.
     */
    @Override
    public final BaseScreenLockCardWidget createCardWithText(ScreenLockAction action, String text)
    {
        getScreenLockBuilder();
        return ScreenLockFactory.createPinWidget(mContext, action, text);
    }

    @Override
    public final BaseScreenLockCardWidget createCard(ScreenLockAction action)
    {
        getScreenLockBuilder();
        return ScreenLockFactory.createFingerprintWidget(mContext, action);
    }

    /**
     * Starts the activity given by the host navigator.
     */
    @Override
    public final void openSettings()
    {
        // mContext is the application context, so Android requires FLAG_ACTIVITY_NEW_TASK on the
        // intent. This method adds no flags of its own.
        Intent menuIntent = hostNavigator.createHomeIntent(mContext);
        mContext.startActivity(menuIntent);
    }

    /**
     * Creates the card for the given state, without text.
     *
     * @param state State for which a UI should be created.
     * @return Appropriate UI screen.
     */
    @Override
    public final BaseScreenLockCardWidget createCardForState(ScreenLockAction state)
    {
        // This is the same factory call as createCardWithText, with a null text.
        getScreenLockBuilder();
        return ScreenLockFactory.createPinWidget(mContext, state, null);
    }
}
