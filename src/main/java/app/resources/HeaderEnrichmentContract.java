package app.resources;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Contract of the automatic login screen: the app signs the user in from the mobile network
 * (header enrichment or IP mapping) or from the SIM's IMSI, without credentials.
 */
public final class HeaderEnrichmentContract {

    private HeaderEnrichmentContract() {
    }

    public interface View extends BaseView2<Presenter> {
        /**
         * Offers the skip button once the timeout (in seconds) has passed.
         */
        void showSkipAutomaticLoginButton(int timeoutSeconds);

        void hideProgress();
    }

    public interface Presenter extends BaseView {
        void onSkipAutomaticLogin();

        /**
         * Composer of the IMSI request: a server error with a legacy-app code opens the
         * legacy-app message.
         */
        ConsentStream<String> getErrorMessageScreen();

        /**
         * Composer of the automatic login request: a server error with a legacy-app code opens
         * the legacy-app message.
         */
        ConsentStream<LoginResult> getErrorScreen();

        /**
         * Composer of the IMSI request: other failures open the error screen, whose back closes
         * the host.
         */
        ConsentStream<String> getCloseHostAction();

        /**
         * Composer of the automatic login request: other failures open the error screen, whose
         * back closes the host.
         */
        ConsentStream<LoginResult> getCloseHostResult();

        String getErrorMessage(Throwable error);
    }

    public interface Interactor extends app.resources.Interactor<Presenter> {
        /**
         * Signs in with the automatic method the CMS names (header enrichment or IP mapping).
         */
        Single<LoginResult> getAutomaticLogin();

        /**
         * Reads the SIM's IMSI and asks the server for the MSISDN it belongs to.
         */
        Observable<String> getImsiLogin();

        void cancelAutomaticLogin();

        /**
         * True when the screen was opened to sign in again and should simply go home afterwards.
         */
        boolean shouldSkipNavigation();
    }

    public interface Router extends BaseCmdFactory {
        void finish();

        void showAccessRestricted();

        void showProfilePin();

        void navigateToHome();

        void showDefault();

        void showPrimaryItems(List<ServiceItem2> items);

        void showSecondaryItems(List<ServiceItem2> items);

        /**
         * Continues with the SMS PIN login for the MSISDN that the IMSI belongs to.
         */
        void continueWithImsi(String msisdn);
    }
}
