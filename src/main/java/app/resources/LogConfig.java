package app.resources;

import android.util.Log;

/**
 * Data model to store SDK's log configuration.
 *
 */
public final class LogConfig {
    /**
     * Possible values
     * <ul>
     * <li>{@link Log#VERBOSE}</li>
     * <li>{@link Log#DEBUG}</li>
     * <li>{@link Log#INFO}</li>
     * <li>{@link Log#WARN}</li>
     * <li>{@link Log#ASSERT}</li>
     * <li>{@link Log#ERROR}</li>
     * </ul>
     */
    public int level = Log.DEBUG;

    /**
     * True value indicates logs will be printed in release build else not printed.
     * <p>
     * <p>
     * Default is False. i.e Logs will not be printed in release mode.
     */
    public boolean enabledForReleaseBuild = false;

    /**
     * Prints level as the raw Log priority integer, e.g. 3 for the default Log.DEBUG, not as a
     * name.
     */
    @Override
    public final String toString() {
        return "(level=" + level + ", isEnabledForReleaseBuild=" + enabledForReleaseBuild + ')';
    }
}
