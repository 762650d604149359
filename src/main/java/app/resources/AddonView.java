package app.resources;

/**
 * Marker extension of ViewContract.Handler that the addon presenters implement.
 */
public interface AddonView extends ViewContract.Handler {

    /** The help link of the page; only the loyalty summary has help to open. */
    default void onHelpClicked() {
    }
}
