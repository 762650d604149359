package app.resources;

/**
 * A named action with a value, such as "Action.DelayedAutoRetry" with the number of automatic
 * retries. Screens and error commands read it as the plain named action it extends.
 */
public class Action extends com.meldalio.oneapp.core.base.Action {
    private final String value;

    public Action(String name) {
        this(name, null);
    }

    public Action(String name, String value) {
        super(name);
        this.value = value;
    }

    /**
     * The action's value; null when it was created with a name only.
     */
    public String getValue() {
        return value;
    }

    /**
     * The action that closes the screen below the error screen.
     */
    public static class CloseHost extends Action {
        public CloseHost() {
            super("Action.CloseHost");
        }
    }
}
