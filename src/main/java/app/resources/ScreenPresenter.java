/*
 * Marker for screen presenters that adds nothing to BaseView; it bounds the generic screen types.
 */
package app.resources;

public interface ScreenPresenter extends BaseView {
}
