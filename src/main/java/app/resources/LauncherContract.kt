package app.resources

/**
 * The router of a screen that only starts another activity.
 */
class LauncherContract {
    interface LauncherActions : BaseCmdFactory {
        fun launchActivity()
    }
}
