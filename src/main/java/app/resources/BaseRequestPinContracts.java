package app.resources;

/**
 * Contracts shared by the screens where the user enters the number or address a PIN is sent to.
 */
public final class BaseRequestPinContracts {

    private BaseRequestPinContracts() {
    }

    /**
     * Presenter side of a pin request form.
     */
    public interface BasePresenterInterface extends BaseView {
        /**
         * The user submitted the form; the entered service id is checked and the PIN requested.
         */
        void submitServiceId();

        /**
         * The service id was accepted and the PIN requested: the flow moves on.
         */
        void onNavigateBack();

        /**
         * The service id was rejected; the form shows why.
         */
        void onServiceIdInvalid();
    }

    /**
     * A pin request form that shows why its service id was rejected.
     */
    public interface ServiceIdView {
        void showServiceIdError(CharSequence message);
    }
}
