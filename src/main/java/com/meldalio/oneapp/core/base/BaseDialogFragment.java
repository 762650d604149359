package com.meldalio.oneapp.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import app.resources.BaseView;
import app.resources.BaseView2;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the dialog screens. Like {@link BaseFragment}, it publishes its lifecycle to the
 * presenter set on it; {@link #initPresenter()} runs in onCreate and must end in
 * {@link #setPresenter}.
 *
 * @param <P> the presenter type
 */
public abstract class BaseDialogFragment<P extends BaseView> extends DialogFragment implements BaseView2<P> {
    public P mPresenter;
    @Inject
    public LanguageService mLanguageService;
    protected PublishSubject<LifecycleEvent> mLifecycleEvent = PublishSubject.create();

    /**
     * Gives the dialog its presenter; by default through {@link #injectDependencies()}.
     */
    protected void initPresenter() {
        injectDependencies();
    }

    /**
     * Injects the dialog and attaches its presenter, for dialogs that do both in one step.
     */
    protected void injectDependencies() {
    }

    /**
     * Builds the dialog's content view.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
        this.mPresenter.bindToLifecycle(getLifecycleObservable());
    }

    public P getPresenter() {
        return mPresenter;
    }

    public Observable<LifecycleEvent> getLifecycleObservable() {
        return mLifecycleEvent;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLifecycleEvent.onNext(LifecycleEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        mLifecycleEvent.onNext(LifecycleEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        mLifecycleEvent.onNext(LifecycleEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        mLifecycleEvent.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        mLifecycleEvent.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        mLifecycleEvent.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
