package app.resources;

/**
 * The setup a screen gives the services card it hosts; the Magenta screens give none.
 */
public class WidgetConfig {
}
