/*
 * Drives the social login screen: it shows the profile on create, starts the login behind a
 * cancellable loading dialog and picks the next screen once credentials arrive. The view, router
 * and interactor come from BasePresenter, and the other collaborators come through the
 * constructor. A cancel from the loading dialog and a failed login both close that dialog and fall
 * back to observeLoginTypes, which shows the error dialog and routes the user's LOGIN or REGISTER
 * choice. The create methods build the tasks the flow runs, and getErrorMessage pulls a server
 * message out of a failed request.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.base.Action;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class SocialLoginPresenter
        extends BasePresenter<SocialLoginContract.View, SocialLoginContract.Router, SocialLoginContract.Interactor>
        implements SocialLoginContract.Presenter {
    /**
     * Checked in onCredentialsReceived and restarted by the data task's close action.
     */
    protected SettingCallback mTokenManager;
    /**
     * Receives the "login" and "login_failed" events, both labelled with the social login type.
     */
    protected AnalyticsTracker2 mAnalyticsUtil;
    protected IGlobalSettings mGlobalSettings;
    protected ISettingCmsSettings mSettingCmsSettings;
    protected IConsentSettingsProvider mConsentSettingsProvider;
    protected IAuthSettings mAuthSettings;

    public SocialLoginPresenter(SocialLoginContract.View view, SocialLoginContract.Interactor interactor, SocialLoginContract.Router router, SettingCallback tokenManager,
                                AnalyticsTracker2 analyticsUtil, IGlobalSettings iGlobalSettings, ISettingCmsSettings iSettingCmsSettings,
                                IConsentSettingsProvider iConsentSettingsProvider, IAuthSettings iAuthSettings) {
        // BasePresenter takes the router before the interactor, the reverse of this constructor's
        // parameter order.
        super(view, router, interactor);
        this.mTokenManager = tokenManager;
        this.mAnalyticsUtil = analyticsUtil;
        this.mGlobalSettings = iGlobalSettings;
        this.mSettingCmsSettings = iSettingCmsSettings;
        this.mConsentSettingsProvider = iConsentSettingsProvider;
        this.mAuthSettings = iAuthSettings;
    }

    /**
     * Example: with xdpi 320 the size is round(320 / 160 * 112) = 224 px, used for both width and
     * height; it follows xdpi, the horizontal dots per inch, not the density bucket.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Profile image is requested at 112dp, converted to pixels
        this.mView.showProfile(this.mInteractor.getProfileImage(Math.round((this.mView.getViewContext().getResources().getDisplayMetrics().xdpi / 160.0f) * 112.0f), Math.round((this.mView.getViewContext().getResources().getDisplayMetrics().xdpi / 160.0f) * 112.0f)), this.mInteractor.getProfileName(), this.mInteractor.getProfileDescription());
    }

    @Override
    public final ConsentStream<LoginResult> createLoginTask() {
        // Login task with no close action, no host action and the io scheduler.
        DetailsViewFactory.getInstance();
        // Unlike createDataTask, no Runnable runs when this task closes, so mTokenManager is not
        // restarted after a login task.
        return DetailsViewFactory.create(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public final ConsentStream<LoginResult> createErrorTask() {
        // Builds an ErrorScreen tied to LegacyAppMessageActivity with the "errorResponse" string
        // and mGlobalSettings.
        return new ErrorScreen<>(this.mView.getViewContext(), null, LegacyAppMessageActivity.class, "errorResponse", this.mGlobalSettings);
    }

    /**
     * The dialog is shown and its actions subscribed before mInteractor.login() runs, so a CANCEL
     * emitted while the login is running reaches CancelConsumer. The Disposable is dropped, so the
     * presenter never disposes this subscription, and a stream error goes to
     * Functions.ON_ERROR_MISSING, which reports it to RxJavaPlugins as
     * OnErrorNotImplementedException.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void subscribeToLoginEvents() {
        ((SocialLoginContract.Router) this.mRouter).showLoadingDialog().observeActions().subscribe(new CancelConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.mInteractor.login();
    }

    @Override
    public final void onBack() {
        // Only closes the loading dialog; the interactor is not destroyed here, unlike the CANCEL
        // path in CancelConsumer.
        this.mRouter.dismissLoadingDialog();
    }

    /**
     * Package-private so CancelConsumer can call it; each call shows a new error dialog and
     * subscribes LoginTypeConsumer to it, again without keeping the Disposable.
     */
    @SuppressLint({"CheckResult"})
    final void observeLoginTypes() {
        ((SocialLoginContract.Router) this.mRouter).showErrorDialog().observeActions().subscribe(new LoginTypeConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public final void onSocialLoginClick() {
        // Sent when the social login button is clicked, before any result exists; onLoginFailed
        // sends the matching failure event with the same label.
        AnalyticsTracker2 analyticsTracker2 = this.mAnalyticsUtil;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.params.put("label", LoginType.social.name());
        analyticsTracker2.trackEvent("login", analyticsEvent);
    }

    /**
     * Example: a complete profile with no primary items, two secondary items and a stopped
     * mTokenManager falls through to startLanding, which starts the intent from the landing intent
     * provider; the same happens whenever the secondary list is empty.
     */
    @Override
    public final void onCredentialsReceived(AssetSource.AssetLists socialLists) {
        // The order decides the screen. An incomplete profile comes first, then primary items.
        // Secondary items are shown only when mTokenManager is running; otherwise the landing
        // screen opens.
        if (this.mInteractor.isProfileIncomplete()) {
            this.mRouter.openProfileScreen();
        } else if (!socialLists.primaryItems.isEmpty()) {
            ((SocialLoginContract.Router) this.mRouter).openPrimarySheet(socialLists.primaryItems);
        } else if (socialLists.secondaryItems.isEmpty() || !this.mTokenManager.isRunning()) {
            this.mRouter.startLanding();
        } else {
            ((SocialLoginContract.Router) this.mRouter).openAlternateSheet(socialLists.secondaryItems);
        }
    }

    @Override
    public final void onCloseClick() {
        this.mRouter.finishWithErrorScreen();
    }

    @Override
    public final void onLoginFailed(String str) {
        // Logs the failure with the click event's label plus the error text, then closes the
        // loading dialog and offers LOGIN or REGISTER through the error dialog; unlike a cancel,
        // the interactor is not destroyed.
        AnalyticsTracker2 analyticsTracker2 = this.mAnalyticsUtil;
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.params.put("label", LoginType.social.name());
        analyticsEvent.params.put("error", str);
        analyticsTracker2.trackEvent("login_failed", analyticsEvent);
        this.mRouter.dismissLoadingDialog();
        observeLoginTypes();
    }

    @Override
    public final ConsentStream<StreamData<AssetSource.AssetLists>> createDataTask() {
        DetailsViewFactory.getInstance();
        Context viewContext = this.mView.getViewContext();
        // On close, mTokenManager is stopped and then started again.
        Runnable closeAction = new PresenterInitRunnable(this);
        // Unlike createLoginTask, this task gets both a close action and the "Action.CloseHost"
        // host action.
        Action hostAction = new Action("Action.CloseHost");
        return DetailsViewFactory.create(viewContext, closeAction, Schedulers.io(), hostAction, true);
    }

    @Override
    public final void onFormReset() {
        // The form is reset before the router switches to the other fragment.
        this.mForm.reset();
        this.mRouter.openOtherScreen();
    }

    @Override
    public final String getErrorMessage(Throwable throwable) {
        // Only a RetrofitException can carry an errorResponse; any other throwable, null included,
        // gives null.
        if (!(throwable instanceof RetrofitException)) {
            return null;
        }
        RetrofitException retrofitException = (RetrofitException) throwable;
        if (retrofitException.errorResponse == null) {
            return null;
        }
        String message = retrofitException.errorResponse.getMessage();
        // Example: a null or empty server message gives "", while "Invalid code" is returned as
        // is; so null means no error response, and "" means a response without text.
        return (message == null || message.isEmpty()) ? "" : retrofitException.errorResponse.getMessage();
    }
}
