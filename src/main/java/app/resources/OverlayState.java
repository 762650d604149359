package app.resources;

/**
 * Whether a list row is covered by its overlay.
 */
public class OverlayState {
    public final boolean visible;

    public OverlayState(boolean visible) {
        this.visible = visible;
    }
}
