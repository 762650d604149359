package app.resources;

/**
 * A screen that hosts Magenta offer cards.
 */
public interface OffersWidgetListener {
}
