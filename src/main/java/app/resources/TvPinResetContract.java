package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The TV PIN reset screen of the settings: shows the state of the TV PIN of the signed-in profile
 * and asks the server to reset it.
 */
public interface TvPinResetContract {

    interface View extends BaseView2<Presenter> {

        /**
         * Shows the state of the TV PIN.
         */
        void showStatus(CharSequence status);

        /**
         * Shows the outcome of the last request: that the reset was requested, or why a request
         * failed.
         */
        void showMessage(CharSequence message);

        /**
         * Puts the reset button into its loading state while a request runs.
         */
        void setLoading(boolean loading);

        void setResetEnabled(boolean enabled);
    }

    interface Presenter extends MvpPresenter {

        void onResetClicked();
    }

    interface Interactor extends app.resources.Interactor<Presenter> {

        /**
         * The TV PIN state of the signed-in profile (GET TVPin/status).
         */
        Single<TvPinStatus> loadStatus();

        /**
         * Asks for the TV PIN of the signed-in profile to be reset (POST TVPin/recovery).
         */
        Completable requestReset();
    }
}
