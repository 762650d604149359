/*
 * Runs the screen lock card flow. The view's state decides which card is shown, and setState moves
 * to the next state when the current card reports an action. Creating a PIN goes from CREATE to
 * CONFIRM, and the PROFILE_ states follow the same path. Changing a PIN goes from CHANGE to
 * CREATE. Authentication moves from fingerprint to PIN on REPLACE, or stops the lock on
 * AUTHENTICATION_SUCCESS. showCardFor gets each card from the router and either attaches it at
 * once or animates over from currentCard, which refresh is forwarded to.
 */
package app.resources;

import android.animation.Animator;
import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

import app.resources.ScreenLockContract2.ScreenLockCardRouter;
import app.resources.ScreenLockContract2.ScreenLockCardView;
import app.resources.ScreenLockContract2.ScreenLockInteractor;
import app.resources.ScreenLockContract2.ScreenLockPresenter;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Screen lock presentation layer implementation. Manages state transitions between separate screens.
 */
public final class ScreenLockPresenterImpl2 extends BasePresenter<ScreenLockCardView, ScreenLockCardRouter, ScreenLockInteractor> implements ScreenLockPresenter
{
    /**
     * A handle to the currently displayed state view.
     */
    BaseScreenLockCardWidget currentCard;
    /**
     * The card from the CREATE step. When the confirm card is built, its PIN text is read from
     * here.
     */
    BaseScreenLockCardWidget createCard;
    BaseScreenLockCardWidget confirmCard;
    /**
     * Set only for AUTHENTICATE_FINGERPRINT, from the router's createCard.
     */
    BaseScreenLockCardWidget pinCard;
    /**
     * Set for AUTHENTICATE_PIN and REPLACE, from createCardForState with AUTHENTICATE_PIN.
     */
    BaseScreenLockCardWidget fingerprintCard;
    protected LanguageService languageService;

    public ScreenLockPresenterImpl2(ScreenLockCardView screenLockCardView,
            ScreenLockInteractor screenLockInteractor,
            ScreenLockCardRouter screenLockCardRouter,
            LanguageService languageService)
    {
        super(screenLockCardView, screenLockCardRouter, screenLockInteractor);
        this.languageService = languageService;
    }

    /**
     * Presenter initialization.
     */
    @Override
    public final void onCreate()
    {
        super.onCreate();
        // show the card for the initial state
        showCardFor(mView.getState());
    }

    /**
     * Advances the screen lock flow based on the current state and the given action.
     */
    @Override
    public final void setState(ScreenLockAction action)
    {
        // Switches on the view's current state, not on the action. The action only matters in the
        // terminal states and the two authentication states.
        switch (mView.getState())
        {
        case CREATE:
            // Each step sets the new state first, so showCardFor reads the new state back from the
            // view.
            mView.setState(ScreenLockAction.CONFIRM);
            showCardFor(mView.getState());
            break;
        case CHANGE:
            mView.setState(ScreenLockAction.CREATE);
            showCardFor(mView.getState());
            break;
        case PROFILE_CREATE:
            mView.setState(ScreenLockAction.PROFILE_CONFIRM);
            showCardFor(mView.getState());
            break;
        case PROFILE_CHANGE:
            mView.setState(ScreenLockAction.PROFILE_CREATE);
            showCardFor(mView.getState());
            break;
        case PROFILE_CONFIRM:
        case CONFIRM:
        case REMOVE:
            // Terminal states hand the reported action to the view so it can show the result.
            mView.showState(action);
            break;
        case PROFILE_REMOVE:
            mRouter.openSettings();
            break;
        case AUTHENTICATE_FINGERPRINT:
            // Example: the fingerprint card reports REPLACE, so the state becomes AUTHENTICATE_PIN
            // and showCardFor(REPLACE) animates to a PIN card. Any other action except success is
            // ignored here.
            if (action.equals(ScreenLockAction.REPLACE))
            {
                mView.setState(ScreenLockAction.AUTHENTICATE_PIN);
                showCardFor(action);
            }
            else if (action.equals(ScreenLockAction.AUTHENTICATION_SUCCESS))
            {
                // On success, the screen lock service and foreground detection are stopped before
                // the view shows the result.
                mInteractor.stopScreenLock();
                mView.showState(action);
            }
            break;
        case AUTHENTICATE_PIN:
            if (action.equals(ScreenLockAction.AUTHENTICATION_SUCCESS))
            {
                mInteractor.stopScreenLock();
                mView.showState(action);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void refresh()
    {
        // There is nothing to refresh before the first card is attached.
        if (currentCard != null)
        {
            currentCard.refresh();
        }
    }

    private void showCardFor(ScreenLockAction action)
    {
        switch (action)
        {
        case PROFILE_CREATE:
        case CREATE:
            createCard = mRouter.createCardForState(action);
            // The first card is attached directly. Later cards animate from the current card, and
            // currentCard only points at the new card once the animation ends.
            if (currentCard == null)
            {
                currentCard = createCard;
                currentCard.setScreenLockView(((ScreenLockCallback) mView));
                mView.attachCard(createCard, action);
            }
            else
            {
                animateCardTransition(currentCard, createCard, action);
            }
            break;
        case PROFILE_CONFIRM:
        case CONFIRM:
            // The confirm card is built with the PIN text from the create card. This requires
            // CREATE to have run first, so that createCard is a PinWidget.
            final String pinText = ((PinWidget) createCard).mPinValueText.getValue();
            confirmCard = mRouter.createCardWithText(action, pinText);
            animateCardTransition(currentCard, confirmCard, action);
            break;
        case PROFILE_CHANGE:
        case PROFILE_REMOVE:
        case REMOVE:
        case CHANGE:
            // These states have no transition: the new card becomes currentCard and is attached
            // directly.
            currentCard = mRouter.createCardForState(action);
            currentCard.setScreenLockView(((ScreenLockCallback) mView));
            mView.attachCard(currentCard, action);
            break;
        case REPLACE:
            // REPLACE builds an AUTHENTICATE_PIN card but animates with REPLACE, which is the
            // action passed to attachCard at the end.
            fingerprintCard = mRouter.createCardForState(ScreenLockAction.AUTHENTICATE_PIN);
            animateCardTransition(currentCard, fingerprintCard, action);
            break;
        case AUTHENTICATE_FINGERPRINT:
            // Only this state uses the router's createCard, which makes the fingerprint widget.
            // The other states use createCardForState or createCardWithText.
            pinCard = mRouter.createCard(action);
            currentCard = pinCard;
            currentCard.setScreenLockView(((ScreenLockCallback) mView));
            mView.attachCard(currentCard, action);
            break;
        case AUTHENTICATE_PIN:
            fingerprintCard = mRouter.createCardForState(action);
            currentCard = fingerprintCard;
            currentCard.setScreenLockView(((ScreenLockCallback) mView));
            mView.attachCard(currentCard, action);
            break;
        default:
            break;
        }
    }

    private void animateCardTransition(final View oldView, final View newView,
            final ScreenLockAction action)
    {
        // With no old card the width stays 0, so the shift is minus the new card's width.
        int origWidth = 0;
        if (oldView != null)
        {
            oldView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            origWidth = oldView.getMeasuredWidth();
        }
        newView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: an old card measured at 600 px and a new one at 450 px give a shift of 150. A
        // wider new card gives a negative shift.
        int transitionSize = origWidth - newView.getMeasuredWidth();
        mView.animateCardShift(transitionSize, new Animator.AnimatorListener()
        {
            // Because this is false, onAnimationEnd adds the old card back after replaceCard
            // instead of removing it.
            private final boolean removeOld = false;

            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The swap waits for the animation to end. Until then, currentCard still points at
                // the old card.
                mView.replaceCard(oldView, newView);
                ((BaseScreenLockCardWidget) newView).setScreenLockView(((ScreenLockCallback) mView));
                currentCard = (BaseScreenLockCardWidget) newView;
                if (oldView != null)
                {
                    if (removeOld)
                    {
                        mView.removeCard(oldView);
                    }
                    else
                    {
                        mView.addCard(oldView);
                    }
                }
                mView.attachCard(newView, action);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
    }
}
