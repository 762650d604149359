package app.resources;

/**
 * Contract of the screen shown when no service could be connected to the profile.
 */
public final class ServiceFeedbackErrorContract {

    private ServiceFeedbackErrorContract() {
    }

    public interface View extends BaseView2<Presenter> {
        /**
         * The server's message about the failure, or null.
         */
        String getMessage();

        void showMessage(CharSequence message);
    }

    public interface Presenter extends BaseView {
        void onRetryClicked();

        void onCloseClicked();
    }

    public interface Router extends BaseCmdFactory {
        /**
         * The connect flow from its start.
         */
        void openConnectService();

        void close();
    }
}
