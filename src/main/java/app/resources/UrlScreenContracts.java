/*
 * URL-screen contracts. The presenter's onOpenRequested, the view's getUrl and the router's
 * openUrl carry a URL from the view through the presenter to the router; the interactor adds
 * nothing.
 */
package app.resources;

import app.resources.ScreenContracts.ScreenInteractor;
import app.resources.ScreenContracts.ScreenRouter;
import app.resources.ScreenContracts.ScreenView;

public final class UrlScreenContracts {
    public interface UrlInteractor extends ScreenInteractor<UrlPresenter> {
    }

    public interface UrlPresenter extends ScreenPresenter {
        void onOpenRequested();
    }

    public interface UrlRouter extends ScreenRouter {
        void openUrl(String url);
    }

    public interface UrlView extends ScreenView<UrlPresenter> {
        String getUrl();
    }
}
