package app.resources;

/**
 * The screen that hosts an add-on's sheets (the category list), handed to each sheet it opens.
 */
public interface AddonRouter {
}
