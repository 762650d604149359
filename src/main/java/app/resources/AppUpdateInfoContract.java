package app.resources;

/**
 * The dialog that tells what is new after an app update.
 */
public final class AppUpdateInfoContract {

    private AppUpdateInfoContract() {
    }

    public interface View extends BaseView2<Presenter> {
        void closeDialog();
    }

    public interface Presenter extends BaseView {
        void onButtonClick();
    }
}
