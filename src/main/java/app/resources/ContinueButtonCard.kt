package app.resources

/**
 * The listeners of a card's continue button: its loading and enabled state, and the end of the
 * card's auto-selection from a deep link's values.
 */
class ContinueButtonCard {
    fun interface LoadingStateListener {
        fun onLoadingStateChanged(isLoading: Boolean)
    }

    fun interface ContinueEnabledListener {
        fun onContinueEnabledChanged(enabled: Boolean)
    }

    fun interface AutoSelectCompleteListener {
        fun onComplete(success: Boolean)
    }
}
