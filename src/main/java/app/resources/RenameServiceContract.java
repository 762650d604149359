package app.resources;

/**
 * The renaming of a service in the bottom sheet of the services and billing accounts listing
 * (ServiceRenameListener): the service's new label, saved on the profile (PATCH
 * profiles/{id}/manageableAssets/{serviceId}).
 */
public interface RenameServiceContract {

    interface View extends BaseView2<Presenter> {

        /**
         * The rename was saved: the sheet closes.
         */
        void close();

        void showError();
    }

    interface Presenter extends MvpPresenter {

        void onSaveClicked(String serviceId, String label);
    }
}
