package com.meldalio.oneapp.screenlock.components.screenlock;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.Logger;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenLockCallback;
import app.resources.ScreenLockComponent;
import app.resources.ScreenLockContract2;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Hosts the cards of one screen-lock flow (set, confirm, change or remove a PIN, or unlock). The
 * step the flow starts with comes in the arguments under "actionType"; the presenter
 * (ScreenLockPresenterImpl2) moves the flow on as the cards report their steps, and the result
 * goes to the hosting activity, which implements {@link Host}.
 */
public class ScreenLockFragment extends BaseFragment<ScreenLockContract2.ScreenLockPresenter>
        implements ScreenLockContract2.ScreenLockCardView, ScreenLockCallback {

    /** The key of the starting step in the arguments, as ScreenLockFactory writes it. */
    public static final String ARG_ACTION = "actionType";
    private static final String STATE_ACTION = "ScreenLockFragment.state";
    private static final long CARD_SHIFT_MILLIS = 250L;

    /**
     * The screen that shows the flow and takes its result.
     */
    public interface Host {
        /**
         * The flow ended with this step: a finished PIN step, AUTHENTICATION_SUCCESS, or CANCEL.
         */
        void onScreenLockResult(ScreenLockAction action);
    }

    @Inject
    public ScreenLockBuilder mScreenLockBuilder;

    private ScreenLockAction state;
    private FrameLayout mCardContainer;
    private BaseScreenLockCardWidget<?> currentCard;
    private boolean hostStarted;

    @Override
    protected void initPresenter() {
        ((ScreenLockComponent) ComponentContainer.get()).inject(this);
        state = readState(getArguments());
        mScreenLockBuilder.bindCardPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getSerializable(STATE_ACTION) instanceof ScreenLockAction) {
            // A recreated flow starts again at the step it had reached.
            Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
            arguments.putSerializable(ARG_ACTION, restartStep((ScreenLockAction) savedInstanceState.getSerializable(STATE_ACTION)));
            setArguments(arguments);
        }
        super.onCreate(savedInstanceState);
    }

    static ScreenLockAction readState(Bundle arguments) {
        Object action = arguments != null ? arguments.getSerializable(ARG_ACTION) : null;
        return action instanceof ScreenLockAction ? (ScreenLockAction) action : ScreenLockAction.AUTHENTICATE_PIN;
    }

    /**
     * A confirm step needs the first entry, which a recreation loses; it starts at the create step.
     */
    static ScreenLockAction restartStep(ScreenLockAction action) {
        if (action == ScreenLockAction.CONFIRM) {
            return ScreenLockAction.CREATE;
        }
        if (action == ScreenLockAction.PROFILE_CONFIRM) {
            return ScreenLockAction.PROFILE_CREATE;
        }
        return action;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_lock_fragment, container, false);
        mCardContainer = view.findViewById(R.id.screen_lock_card_container);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_ACTION, state);
    }

    @Override
    public void onStart() {
        hostStarted = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        hostStarted = false;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mCardContainer != null) {
            for (int i = mCardContainer.getChildCount() - 1; i >= 0; i--) {
                View child = mCardContainer.getChildAt(i);
                if (child instanceof BaseScreenLockCardWidget) {
                    ((BaseScreenLockCardWidget<?>) child).destroy();
                }
            }
            mCardContainer.removeAllViews();
        }
        currentCard = null;
        super.onDestroyView();
    }

    @Override
    public void setState(ScreenLockAction action) {
        state = action;
    }

    @Override
    public ScreenLockAction getState() {
        return state;
    }

    /**
     * Slides the cards by the width difference of the old and the new card, then back into place
     * when the listener has swapped them.
     */
    @Override
    public void animateCardShift(int shiftOffset, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCardContainer, View.TRANSLATION_X, 0f, (float) shiftOffset);
        animator.setDuration(CARD_SHIFT_MILLIS);
        animator.addListener(listener);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCardContainer.setTranslationX(0f);
            }
        });
        animator.start();
    }

    /**
     * Keeps a card that is no longer shown, hidden behind the shown one.
     */
    @Override
    public void addCard(View cardView) {
        if (cardView.getParent() == null) {
            mCardContainer.addView(cardView, 0, cardLayoutParams());
        }
        if (cardView != currentCard) {
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void replaceCard(View oldCard, View newCard) {
        if (oldCard instanceof BaseScreenLockCardWidget) {
            ((BaseScreenLockCardWidget<?>) oldCard).detachFromHost();
        }
        int index = oldCard != null ? mCardContainer.indexOfChild(oldCard) : -1;
        if (index >= 0) {
            mCardContainer.removeViewAt(index);
        }
        if (newCard.getParent() == null) {
            mCardContainer.addView(newCard, index >= 0 ? index : mCardContainer.getChildCount(), cardLayoutParams());
        }
    }

    /**
     * Shows the card as the one of the current step; the card shown before stops.
     */
    @Override
    public void attachCard(View newCard, ScreenLockAction action) {
        if (newCard.getParent() == null) {
            mCardContainer.addView(newCard, cardLayoutParams());
        }
        for (int i = 0; i < mCardContainer.getChildCount(); i++) {
            View child = mCardContainer.getChildAt(i);
            child.setVisibility(child == newCard ? View.VISIBLE : View.GONE);
        }
        if (currentCard != null && currentCard != newCard) {
            currentCard.detachFromHost();
        }
        if (newCard instanceof BaseScreenLockCardWidget) {
            currentCard = (BaseScreenLockCardWidget<?>) newCard;
            currentCard.attachToHost(getLifecycleObservable(), hostStarted);
        }
    }

    @Override
    public void removeCard(View cardView) {
        if (cardView instanceof BaseScreenLockCardWidget) {
            ((BaseScreenLockCardWidget<?>) cardView).destroy();
        }
        mCardContainer.removeView(cardView);
    }

    /**
     * The flow is over; the hosting screen takes the result.
     */
    @Override
    public void showState(ScreenLockAction result) {
        if (getActivity() instanceof Host) {
            ((Host) getActivity()).onScreenLockResult(result);
        }
    }

    /**
     * A card finished its step, or the user left the flow.
     */
    @Override
    public void onStateChanged(ScreenLockAction newState) {
        if (newState == ScreenLockAction.CANCEL) {
            showState(newState);
        } else {
            mPresenter.setState(newState);
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(error);
        showState(ScreenLockAction.CANCEL);
    }

    private static FrameLayout.LayoutParams cardLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
