package app.resources;

/**
 * Marker extension of ViewContract.Handler that the addon presenters implement.
 */
public interface AddonView extends ViewContract.Handler {
}
