package app.resources;

/**
 * The tabs of the home.
 */
public final class TabsContract {
    private TabsContract() {
    }

    /**
     * A listener to the home's tabs.
     */
    public interface Listener {
    }
}
