package app.resources;

import java.util.Stack;

/**
 * The app's visibility modes and the stack of host screens, by class name, with the newest on
 * top. ActivityStack keeps the stack up to date.
 */
public final class ForegroundDetector {
    public enum Mode {
        FOREGROUND,
        BACKGROUND
    }

    private static final Stack<String> HOST_STACK = new Stack<>();

    private ForegroundDetector() {
    }

    public static Stack<String> getHostStack() {
        return HOST_STACK;
    }
}
