package app.resources;

/**
 * Navigation contract of a screen whose presenter view is V.
 */
public interface BaseNavigationView<V> extends BaseCmdFactory {
}
