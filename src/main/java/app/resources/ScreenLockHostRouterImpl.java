/*
 * Builds the PIN status cards for the host through ScreenLockFactory, using the router's context.
 * Each method calls getScreenLockBuilder before it creates its card.
 */
package app.resources;

import android.content.Context;

/**
 * Router that creates the PIN status cards for the screen lock host.
 */
public final class ScreenLockHostRouterImpl extends BaseRouter implements PinStatusContract.PinStatusRouter
{
    public ScreenLockHostRouterImpl(Context applicationContext)
    {
        super(applicationContext);
    }

    @Override
    public final PinStatusDestination navigateToPinSetup()
    {
        getScreenLockBuilder();
        return ScreenLockFactory.createManagePinWidget(mContext);
    }

    @Override
    public final PinStatusDestination navigateToPinChange(boolean pinSet, boolean forProfile)
    {
        getScreenLockBuilder();
        return ScreenLockFactory.createManagePinWidget(mContext, pinSet, forProfile);
    }

    /**
     * Returns the fingerprint management widget, which ScreenLockHostPresenter.setLoading shows as
     * its loading card.
     */
    @Override
    public final PinStatusDestination navigateToPinRemove()
    {
        getScreenLockBuilder();
        return ScreenLockFactory.createManageFingerprintWidget(mContext);
    }
}
