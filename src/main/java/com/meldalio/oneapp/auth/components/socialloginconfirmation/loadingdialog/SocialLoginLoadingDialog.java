/*
 * Progress dialog shown while the app signs in with the Facebook account. It cannot be dismissed
 * with back or an outside tap, so the user leaves it through its cancel button. That button leads
 * to onCancelClick, which emits CancelAction.CANCEL on the subject returned by observeActions and
 * then dismisses the dialog.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import javax.inject.Inject;

import app.resources.ActionDialog;
import app.resources.AppEnvironment;
import app.resources.AuthComponentInjector;
import app.resources.CancelAction;
import app.resources.ComponentContainer;
import app.resources.LoadingDialogClickListener;
import app.resources.R;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Shown while the app signs in with the Facebook account; its cancel button reports
 * {@link CancelAction#CANCEL} and closes it.
 */
public class SocialLoginLoadingDialog extends BaseDialogFragment<PlainScreenPresenter> implements ActionDialog {
    @Inject
    public AppEnvironment mEnvironment;
    /**
     * Only onNext is called on it. A PublishSubject keeps nothing, so a cancel sent before anyone
     * subscribes is lost.
     */
    private final PublishSubject<Object> actions = PublishSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off dismissal by back and by outside touch, so leaving through the cancel button
        // always reports the cancel.
        setCancelable(false);
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_social_login_loading, container, false);
        view.findViewById(R.id.social_login_loading_cancel).setOnClickListener(new LoadingDialogClickListener(this));
        return view;
    }

    @Override
    public Observable<Object> observeActions() {
        return actions;
    }

    public static void onCancelClick(SocialLoginLoadingDialog dialog) {
        // Emits before dismissing, so subscribers learn of the cancel while the dialog is still
        // attached.
        dialog.actions.onNext(CancelAction.CANCEL);
        dialog.dismiss();
    }
}
