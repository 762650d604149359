package app.resources;

import io.reactivex.Completable;

/**
 * Password and username recovery: the user enters the user name (password recovery) or the
 * e-mail address (username recovery) and the server sends the instructions there.
 */
public final class RecoveryContract {

    private RecoveryContract() {
    }

    public enum Type {
        PASSWORD,
        USERNAME
    }

    /**
     * Presenter of the recovery forms; the form submits through its submit button, the interactor
     * reports the outcome.
     */
    public interface Presenter extends BaseView {
        void onRecoverySent();

        void onRecoveryFailed(Throwable error);

        /**
         * Wraps the recovery request with the progress of the screen.
         */
        ConsentStream<Completable> recoveryRequest();
    }

    public interface View extends BaseView2<Presenter> {
        Type getRecoveryType();

        /**
         * True on the connect-service screens, which are activities of their own.
         */
        boolean isConnectServiceFlow();

        Countdown getInputField();

        FormInput getSubmitInput();

        void setTitle(CharSequence title);

        void setDescription(CharSequence description);

        void setInputLabel(CharSequence label);

        void setProgressVisible(boolean visible);

        void showError(CharSequence message);
    }

    public interface Interactor extends RxPresenter<Presenter> {
        /**
         * Asks the server to send the instructions for the given user name or e-mail address.
         */
        void recover(Type type, String value);
    }

    public interface Router extends BaseCmdFactory {
        /**
         * Shows that the instructions were sent to the given user name or address.
         */
        void openFeedback(Type type, String value);
    }

    /**
     * The confirmation shown after a recovery request.
     */
    public interface FeedbackPresenter extends BaseView {
        /**
         * The user is done: back to the login form.
         */
        void onDoneClicked();
    }

    public interface FeedbackView extends BaseView2<FeedbackPresenter> {
        Type getRecoveryType();

        boolean isConnectServiceFlow();

        /**
         * The user name or address the instructions were sent to.
         */
        String getRecoveryValue();

        void setTitle(CharSequence title);

        void setMessage(CharSequence message);
    }

    public interface FeedbackRouter extends BaseCmdFactory {
        void backToLogin();
    }
}
