/*
 * Dialog offering the two ways on after the Facebook sign-in did not go through. The static entry
 * points onActionClick and onDismissClick both lead to choose. choose tracks an analytics event,
 * emits the chosen LoginAction on the subject returned by observeActions, and dismisses the
 * dialog. The subject is a PublishSubject, which replays nothing, so only subscribers present at
 * the moment of the choice receive it.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import javax.inject.Inject;

import app.resources.ActionDialog;
import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.ErrorDialogClickListener;
import app.resources.ErrorDialogDismissListener;
import app.resources.LoginAction;
import app.resources.LoginType;
import app.resources.R;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Shown when the app sign-in with the Facebook account failed or was cancelled: the action button
 * opens the registration ({@link LoginAction#REGISTER}), offered when registration is enabled,
 * and the other button returns to the other ways to log in ({@link LoginAction#LOGIN}).
 */
public class SocialLoginErrorDialog extends BaseDialogFragment<PlainScreenPresenter> implements ActionDialog {
    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;
    @Inject
    public ICmsDataManager mCmsDataManager;
    @Inject
    public IGlobalSettingsProvider mGlobalSettingsProvider;
    /**
     * Stream of the user's choice, returned as is by observeActions. Only onNext is called on it
     * here, never complete or error.
     */
    private final PublishSubject<Object> actions = PublishSubject.create();

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // A plain presenter; the dialog's own logic lives in choose.
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_social_login_error, container, false);
        View actionButton = view.findViewById(R.id.social_login_error_register);
        // When the CMS reports registration disabled, the register button is GONE, which leaves
        // only the login choice.
        actionButton.setVisibility(mCmsDataManager.isRegistrationEnabled() ? View.VISIBLE : View.GONE);
        actionButton.setOnClickListener(new ErrorDialogClickListener(this));
        view.findViewById(R.id.social_login_error_login).setOnClickListener(new ErrorDialogDismissListener(this));
        return view;
    }

    @Override
    public Observable<Object> observeActions() {
        return actions;
    }

    /**
     * The event is tracked and the action emitted before dismiss, so subscribers get the choice
     * while the dialog is still showing. For example, the register path sends label "social" and
     * choice "REGISTER".
     */
    private void choose(LoginAction action) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("label", LoginType.social.name());
        event.params.put("choice", action.name());
        mAnalyticsUtil.trackEvent("social_login_error_choice", event);
        actions.onNext(action);
        dismiss();
    }

    /**
     * Static entry point that maps the action button to REGISTER.
     */
    public static void onActionClick(SocialLoginErrorDialog dialog) {
        dialog.choose(LoginAction.REGISTER);
    }

    /**
     * Static entry point that maps the other button to LOGIN.
     */
    public static void onDismissClick(SocialLoginErrorDialog dialog) {
        dialog.choose(LoginAction.LOGIN);
    }
}
