/*
 * Builds one of two recovery forms from the view's recovery type, validates its single input and
 * passes a valid, trimmed value to the interactor. The interactor calls back: success resets the
 * form and routes to the feedback screen with the value that was sent, failure re-enables submit
 * and shows an error. submittedValue links the submit handler to onRecoverySent, so the feedback
 * names the value of the latest valid submit.
 */
package app.resources;

import android.util.Patterns;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IPatternValidator;

import io.reactivex.Completable;

/**
 * Presenter of the password and username recovery forms. A valid submit sends the request; when
 * it was accepted the feedback screen shows where the instructions went.
 */
public final class RecoveryPresenterImpl
        extends BasePresenter<RecoveryContract.View, RecoveryContract.Router, RecoveryContract.Interactor>
        implements RecoveryContract.Presenter {

    private final LanguageService stringProvider;
    private final IAuthSettings authSettings;
    private FormValidator mForm;
    /**
     * Set on each valid submit and read back by onRecoverySent; null until the first submit.
     */
    private String submittedValue;

    public RecoveryPresenterImpl(RecoveryContract.View view, RecoveryContract.Router router,
                                 RecoveryContract.Interactor interactor, LanguageService languageService,
                                 IAuthSettings authSettings) {
        super(view, router, interactor);
        this.stringProvider = languageService;
        this.authSettings = authSettings;
    }

    /**
     * PASSWORD is the password recovery asked by username; any other type, null included, is the
     * username recovery asked by e-mail address.
     */
    private boolean isPasswordRecovery() {
        return mView.getRecoveryType() == RecoveryContract.Type.PASSWORD;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
        RuleSet rules;
        if (isPasswordRecovery()) {
            mView.setTitle(stringProvider.getString(R.string.auth_recovery_password_title));
            mView.setDescription(stringProvider.getString(R.string.auth_recovery_password_description));
            mView.setInputLabel(stringProvider.getString(R.string.auth_recovery_username_label));
            rules = RuleSet.create(StringRules.REQUIRED, stringProvider.getString(R.string.auth_recovery_username_required_error));
            // The username pattern is added only when settings exist and the CMS validator is
            // enabled and has a pattern; otherwise only the required rule applies.
            IPatternValidator validator = authSettings != null ? authSettings.getUsernameValidator() : null;
            if (validator != null && validator.isEnable() && validator.getPattern() != null) {
                rules.add(new RegexRule(validator.getPattern()), stringProvider.getString(R.string.auth_recovery_username_invalid_error));
            }
        } else {
            mView.setTitle(stringProvider.getString(R.string.auth_recovery_username_title));
            mView.setDescription(stringProvider.getString(R.string.auth_recovery_username_description));
            mView.setInputLabel(stringProvider.getString(R.string.auth_recovery_email_label));
            rules = RuleSet.create(StringRules.REQUIRED, stringProvider.getString(R.string.auth_recovery_email_required_error));
            rules.add(new RegexRule(Patterns.EMAIL_ADDRESS), stringProvider.getString(R.string.auth_recovery_email_invalid_error));
        }
        // The input field carries the rules chosen above; the form joins it with the submit input.
        mForm = FormValidator.builder().countdown(mView.getInputField().setRules(rules)).input(mView.getSubmitInput());
        mCompositeDisposable.add(mForm.observeValid().subscribe(valid -> {
            // Only a true emission starts a request; an invalid form sends nothing.
            if (valid) {
                // Trimmed, so surrounding spaces are neither sent nor shown on the feedback
                // screen; e.g. " user " is sent as "user".
                submittedValue = mView.getInputField().getValue().trim();
                mInteractor.recover(mView.getRecoveryType(), submittedValue);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    @Override
    public void onRecoverySent() {
        mForm.reset();
        mRouter.openFeedback(mView.getRecoveryType(), submittedValue);
    }

    /**
     * The message of the server's error body is shown when it has one, a generic text otherwise.
     */
    @Override
    public void onRecoveryFailed(Throwable error) {
        // Submit is enabled again so the user can retry after the error.
        mForm.enableSubmit();
        String message = getErrorMessage(error);
        // An empty message counts as missing too, so "" also falls back to the generic recovery
        // error.
        mView.showError(message != null && !message.isEmpty() ? message : stringProvider.getString(R.string.auth_recovery_error));
    }

    @Override
    public ConsentStream<Completable> recoveryRequest() {
        // Toggles the view's progress indicator around the recovery request the interactor
        // composes it into.
        return new ProgressTransformer<>(mView::setProgressVisible);
    }
}
