/*
 * Fills the recovery feedback screen from the view's recovery type and value, and sends the user
 * back to the login form when done. onCreate picks the password or username texts. onDoneClicked
 * hands over to the router. Only a view and a router reach the base class.
 */
package app.resources;

/**
 * Presenter of the recovery feedback: tells where the password or username instructions were
 * sent and leads back to the login form.
 */
public final class RecoveryFeedbackPresenterImpl
        extends BasePresenter<RecoveryContract.FeedbackView, RecoveryContract.FeedbackRouter, Object>
        implements RecoveryContract.FeedbackPresenter {

    private final LanguageService stringProvider;

    public RecoveryFeedbackPresenterImpl(RecoveryContract.FeedbackView view, RecoveryContract.FeedbackRouter router,
                                         LanguageService languageService) {
        super(view, router);
        this.stringProvider = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null value becomes an empty string, so the message never shows the text "null".
        String value = mView.getRecoveryValue() == null ? "" : mView.getRecoveryValue();
        // Every type other than PASSWORD, which means USERNAME, takes the username texts.
        if (mView.getRecoveryType() == RecoveryContract.Type.PASSWORD) {
            mView.setTitle(stringProvider.getString(R.string.auth_recovery_feedback_password_title));
            mView.setMessage(stringProvider.getString(R.string.auth_recovery_feedback_password_message, value));
        } else {
            mView.setTitle(stringProvider.getString(R.string.auth_recovery_feedback_username_title));
            mView.setMessage(stringProvider.getString(R.string.auth_recovery_feedback_username_message, value));
        }
    }

    @Override
    public void onDoneClicked() {
        mRouter.backToLogin();
    }
}
