/*
 * Drives its presenter from window attachment. Each attach emits CREATE, START and RESUME on a
 * BehaviorSubject. Each detach emits PAUSE, STOP and DESTROY, then destroys the presenter's
 * interactor and drops the presenter. A presenter is obtained through
 * mAuthBuilder.attachLogoutView only while none is held, so a view attached again after a detach
 * gets a new one. setPresenter binds the presenter to that subject, and the cancel button closes
 * the sheet through the hosting context.
 */
package com.meldalio.oneapp.auth.components.logout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthComponentInjector;
import app.resources.AuthSession;
import app.resources.BottomSheetView;
import app.resources.ComponentContainer;
import app.resources.FormInput;
import app.resources.FragmentCallback;
import app.resources.LifecycleEvent;
import app.resources.LogoutContract;
import app.resources.R;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The logout confirmation, shown in the app's bottom sheet: the logout button signs the user out
 * and the app returns to the auth landing; the cancel button closes the sheet. The view follows
 * its window: it gets its presenter when attached and ends it when detached.
 */
public class LogoutView extends BottomSheetView implements LogoutContract.View2 {
    @Inject
    public AuthSession mAuthBuilder;
    private LogoutContract.Presenter mPresenter;
    /**
     * A BehaviorSubject hands its latest event to each new subscriber, so anything subscribing
     * after CREATE still receives the current state at once.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
    private SubmitButton mLogoutButton;
    private AppButton mCancelButton;
    private AppProgressBar mProgressBar;

    public LogoutView(Context context) {
        super(context);
        init(context);
    }

    public LogoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes the layout's children this view's own, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_logout, this, true);
        mLogoutButton = findViewById(R.id.logout_button);
        mCancelButton = findViewById(R.id.logout_cancel_button);
        mProgressBar = findViewById(R.id.logout_progress);
        mCancelButton.setOnClickListener(view -> close());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycle.onNext(LifecycleEvent.CREATE);
        // Null on the first attach and again after each detach, which clears it.
        if (mPresenter == null) {
            ((AuthComponentInjector) ComponentContainer.get()).inject(this);
            mAuthBuilder.attachLogoutView(this);
        }
        lifecycle.onNext(LifecycleEvent.START);
        lifecycle.onNext(LifecycleEvent.RESUME);
    }

    @Override
    protected void onDetachedFromWindow() {
        lifecycle.onNext(LifecycleEvent.PAUSE);
        lifecycle.onNext(LifecycleEvent.STOP);
        lifecycle.onNext(LifecycleEvent.DESTROY);
        if (mPresenter != null) {
            mPresenter.destroyInteractor();
            // Cleared so the next attach injects again and gets a fresh presenter.
            mPresenter = null;
        }
        super.onDetachedFromWindow();
    }

    private void close() {
        Context context = getContext();
        // Only a context that itself implements FragmentCallback can dismiss the sheet; otherwise
        // the view just hides itself.
        if (context instanceof FragmentCallback) {
            ((FragmentCallback) context).dismissBottomSheet();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(LogoutContract.Presenter presenter) {
        this.mPresenter = presenter;
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public FormInput getFormBuilder() {
        return mLogoutButton;
    }

    @Override
    public void setNegativeButtonEnabled(boolean enabled) {
        mCancelButton.setEnabled(enabled);
    }
}
