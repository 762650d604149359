package app.resources;

public final class InFlightContract {
    public interface Interactor extends MvpInteractor<Presenter> {
        void loadInFlightState();

        void setInFlightEnabled(boolean enabled);
    }

    public interface Presenter extends BaseView {
        void onSwitchChanged(boolean checked);

        /**
         * Receives the state read back after each load or change, not the requested value.
         */
        void onStateChanged(boolean enabled);
    }

    public interface View extends MvpView<Presenter> {
        void showInFlightEnabled(boolean enabled);
    }
}
