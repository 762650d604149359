package app.resources;

/**
 * The activation screens' router: the activate-addon navigation.
 */
public final class ActivationContract {

    public interface Router extends ActivateAddonContract.ActivateAddonNavigator {
    }
}
