package app.resources;

/**
 * A service selected in a services card.
 */
public interface ServiceModel {
    String getId();
}
