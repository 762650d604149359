package app.resources;

import android.animation.Animator;
import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Contracts for the screen lock card flow.
 */
public final class ScreenLockContract2
{
    /**
     * The view that hosts the screen lock cards.
     */
    public interface ScreenLockCardView extends BaseView2<ScreenLockPresenter>
    {
        /**
         * Sets the view behaviour to the provided state.
         *
         * @param action The new state.
         */
        void setState(ScreenLockAction action);

        /**
         * Query the current state of the view.
         *
         * @return A {@link ScreenLockAction} item.
         */
        ScreenLockAction getState();

        /**
         * A state change animation definition.
         *
         * @param shiftOffset The width difference between the old and new cards.
         * @param listener The animation listener.
         */
        void animateCardShift(int shiftOffset, Animator.AnimatorListener listener);

        /**
         * Adds a card.
         *
         * @param cardView A view to display.
         */
        void addCard(View cardView);

        /**
         * Replaces a currently displayed card with a new one.
         *
         * @param oldCard The current card.
         * @param newCard The new card.
         */
        void replaceCard(View oldCard, View newCard);

        /**
         * Attaches the given card for the given state.
         *
         * @param newCard The card to attach.
         * @param action The new state.
         */
        void attachCard(View newCard, ScreenLockAction action);

        /**
         * Removes a card.
         *
         * @param cardView The card to remove.
         */
        void removeCard(View cardView);

        /**
         * Shows the result for the given state.
         */
        void showState(ScreenLockAction state);
    }

    /**
     * Presentation contract for the screen lock card flow.
     */
    public interface ScreenLockPresenter extends BaseView
    {
        /**
         * Advances the screen lock flow based on the current state and the given action.
         *
         * @param action The action reported by the current card.
         */
        void setState(ScreenLockAction action);

        /**
         * Refresh the current screen lock view.
         */
        void refresh();
    }

    /**
     * Interactor abstraction.
     */
    public interface ScreenLockInteractor extends InteractorContract<ScreenLockPresenter>
    {
        /**
         * Stops the screen lock service and foreground detection.
         */
        void stopScreenLock();
    }

    /**
     * A contract for routing between supported screen lock actions.
     */
    public interface ScreenLockCardRouter extends BaseCmdFactory
    {
        /**
         * Creates the card for the given state.
         *
         * @param action State for which a UI should be created.
         * @return Appropriate UI screen.
         */
        BaseScreenLockCardWidget createCardForState(ScreenLockAction action);

        /**
         * Creates the card for the given state and text.
         *
         * @param action State for which a UI should be created.
         * @return Appropriate UI screen.
         */
        BaseScreenLockCardWidget createCardWithText(ScreenLockAction action, String value);

        /**
         * Creates the card for the given state.
         *
         * @param action State for which a UI should be created.
         * @return Appropriate UI screen.
         */
        BaseScreenLockCardWidget createCard(ScreenLockAction action);

        /**
         * Navigates to the host screen.
         */
        void openSettings();
    }
}
