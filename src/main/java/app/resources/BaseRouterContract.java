package app.resources;

/**
 * Router side of a screen's contract; BaseRouter does the navigation its routers share.
 */
public interface BaseRouterContract {

    /**
     * The contract of a router that adds nothing to BaseRouter.
     */
    interface Router extends BaseRouterContract {
    }
}
