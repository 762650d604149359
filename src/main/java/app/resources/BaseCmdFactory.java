package app.resources;

/**
 * Router contract of a screen: the navigation a presenter triggers.
 */
public interface BaseCmdFactory {
}
