/*
 * Groups the four force-update screen contracts. The presenter adds onUpdateClicked and the router
 * adds openStore; the interactor and view add nothing and only bind their presenter type to
 * ForceUpdatePresenter.
 */
package app.resources;

import app.resources.ScreenContracts.ScreenInteractor;
import app.resources.ScreenContracts.ScreenRouter;
import app.resources.ScreenContracts.ScreenView;

public final class ForceUpdateContracts {
    public interface ForceUpdateInteractor extends ScreenInteractor<ForceUpdatePresenter> {
    }

    public interface ForceUpdatePresenter extends ScreenPresenter {
        void onUpdateClicked();
    }

    public interface ForceUpdateRouter extends ScreenRouter {
        void openStore();
    }

    public interface ForceUpdateView extends ScreenView<ForceUpdatePresenter> {
    }
}
