package app.resources;

import com.meldalio.oneapp.core.api.model.ErrorResponse;

/**
 * Contract of the message for users of the legacy app: shown for a server error whose code the
 * global CMS settings map to a message, with the download, login and register actions.
 */
public final class LegacyAppMessageContract {

    private LegacyAppMessageContract() {
    }

    public interface LegacyAppMessageView extends BaseView2<LegacyAppMessagePresenter> {

        /**
         * The error response the screen was opened for; null without one.
         */
        ErrorResponse getErrorResponse();

        void setTitle(CharSequence title);

        void setDescription(CharSequence description);

        void setDownloadVisible(boolean visible);

        /**
         * True offers login and registration, false login only.
         */
        void setLoginRegState(boolean registrationEnabled);

        /**
         * The name of what the download button gets; empty hides the download.
         */
        void setDownloadInfo(String name);

        void finish();
    }

    public interface LegacyAppMessagePresenter extends BaseView {

        void onDownloadClicked();

        void onLoginClicked();

        void onRegisterClicked();
    }

    public interface LegacyAppMessageRouter extends BaseCmdFactory {

        void openLandingScreen();

        /**
         * The registration.
         */
        void openBuilderScreen();

        /**
         * The portal or store page at the url.
         */
        void openServiceScreen(String url);
    }
}
