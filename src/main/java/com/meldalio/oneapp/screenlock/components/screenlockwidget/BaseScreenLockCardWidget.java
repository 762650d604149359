package com.meldalio.oneapp.screenlock.components.screenlockwidget;

import android.content.Context;
import android.widget.LinearLayout;

import javax.inject.Inject;

import app.resources.AnalyticsTracker2;
import app.resources.ComponentContainer;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenLockCallback;
import app.resources.ScreenLockComponent;
import app.resources.ScreenLockContracts;
import app.resources.ScreenLockNavigation.ScreenLockAction;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A card of a screen-lock flow, made for one step (its state). The host that shows it
 * (ScreenLockFragment) is its {@link #mScreenLockView}: the card reports the step it finished to
 * it. The card's presenter is created with the card and starts (START) only while the card is the
 * one its host shows and the host is started.
 *
 * @param <P> the presenter of the card
 */
public abstract class BaseScreenLockCardWidget<P extends ScreenLockContracts.ScreenLockSubView> extends LinearLayout
        implements ScreenLockContracts.ScreenLockSubPresenter<P> {

    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;
    @Inject
    public ScreenLockBuilder mBuilder;
    @Inject
    public LanguageService mLanguageService;

    /**
     * The host the card reports to; set by the host before it shows the card.
     */
    public ScreenLockCallback mScreenLockView;
    public P mPresenter;

    protected ScreenLockAction state;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private Disposable hostLifecycle;
    private boolean attachedToHost;
    private boolean started;
    private boolean destroyed;

    protected BaseScreenLockCardWidget(Context context, ScreenLockAction state) {
        super(context);
        this.state = state;
        setOrientation(VERTICAL);
        ((ScreenLockComponent) ComponentContainer.get()).inject(this);
    }

    /**
     * The presenter follows the card's lifecycle from here on, starting with CREATE.
     */
    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
        presenter.bindToLifecycle(lifecycle);
        lifecycle.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void setScreenLockView(ScreenLockCallback screenLockView) {
        mScreenLockView = screenLockView;
    }

    /**
     * Whether the card is the one its host shows.
     */
    public boolean isAttachedToHost() {
        return attachedToHost;
    }

    /**
     * The host shows the card now: the card follows the host's lifecycle, and starts at once when
     * the host is started.
     */
    public void attachToHost(Observable<LifecycleEvent> hostEvents, boolean hostStarted) {
        if (destroyed) {
            return;
        }
        if (hostLifecycle != null) {
            hostLifecycle.dispose();
        }
        attachedToHost = true;
        hostLifecycle = hostEvents.subscribe(this::onHostEvent);
        if (hostStarted && !started) {
            started = true;
            lifecycle.onNext(LifecycleEvent.START);
        }
    }

    /**
     * The host no longer shows the card: it stops.
     */
    public void detachFromHost() {
        if (hostLifecycle != null) {
            hostLifecycle.dispose();
            hostLifecycle = null;
        }
        if (started) {
            started = false;
            lifecycle.onNext(LifecycleEvent.STOP);
        }
        attachedToHost = false;
    }

    /**
     * The card is gone for good: its presenter ends.
     */
    public void destroy() {
        if (destroyed) {
            return;
        }
        detachFromHost();
        destroyed = true;
        lifecycle.onNext(LifecycleEvent.DESTROY);
    }

    private void onHostEvent(LifecycleEvent event) {
        switch (event) {
            case START:
                if (!started) {
                    started = true;
                    lifecycle.onNext(event);
                }
                break;
            case STOP:
                if (started) {
                    started = false;
                    lifecycle.onNext(event);
                }
                break;
            case RESUME:
            case PAUSE:
                if (started) {
                    lifecycle.onNext(event);
                }
                break;
            case DESTROY:
                destroy();
                break;
            default:
                // The card's presenter was created with the card.
                break;
        }
    }

    /**
     * Shows the card's data again, after the host's state changed.
     */
    public void refresh() {
        setState(state);
    }

    @Override
    public void setState(ScreenLockAction action) {
        state = action;
    }

    @Override
    public ScreenLockAction getState() {
        return state;
    }

    @Override
    public void onRetry() {
    }

    /**
     * The user left the flow from this card.
     */
    @Override
    public void onCancel() {
        reportAction(ScreenLockAction.CANCEL);
    }

    /**
     * The card's step is done: an unlock card reports the unlock, any other card its own step.
     */
    @Override
    public void onVerified() {
        boolean unlock = state == ScreenLockAction.AUTHENTICATE_PIN || state == ScreenLockAction.AUTHENTICATE_FINGERPRINT;
        reportAction(unlock ? ScreenLockAction.AUTHENTICATION_SUCCESS : state);
    }

    /**
     * Tells the host that the card's step ended with this step.
     */
    public void reportAction(ScreenLockAction action) {
        if (mScreenLockView != null) {
            mAnalyticsUtil.track("screen_lock_" + action.name().toLowerCase(java.util.Locale.ROOT));
            mScreenLockView.onStateChanged(action);
        }
    }
}
