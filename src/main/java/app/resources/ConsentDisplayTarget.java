/*
 * Marker type for consent display presenters; it adds nothing to BaseView.
 */
package app.resources;

public interface ConsentDisplayTarget extends BaseView {
}
