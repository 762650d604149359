package app.resources

interface SessionEndDialog
{

    val isCancellable: Boolean

    /**
     * Enumeration of logout choice types.
     */
    enum class SessionEndChoice {
        LOGOUT,
        CANCEL
    }

    // The result is always either LOGOUT or CANCEL, because the enum has no other outcome.
    val result: SessionEndChoice
}
