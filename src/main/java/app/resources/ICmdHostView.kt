package app.resources

/**
 * The screen that hosts the buy-contract cards: its loading state and its primary (continue)
 * button's loading state.
 */
interface ICmdHostView {
    fun setLoading(loading: Boolean)
    fun setPrimaryButtonLoadingStatus(loading: Boolean)
}
