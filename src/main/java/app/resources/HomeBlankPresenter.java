package app.resources;

/**
 * Presenter of the blank home. The screen has no content or actions, so the presenter only
 * follows the screen's lifecycle.
 */
public class HomeBlankPresenter
        extends BasePresenter<HomeBlankContract.View, HomeBlankContract.HomeBlankRouter, HomeBlankContract.HomeBlankInteractor> {

    public HomeBlankPresenter(HomeBlankContract.View view, HomeBlankContract.HomeBlankInteractor interactor,
                              HomeBlankContract.HomeBlankRouter router) {
        super(view, router, interactor);
    }
}
