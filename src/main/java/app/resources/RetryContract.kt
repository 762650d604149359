package app.resources

/**
 * View, presenter and router interfaces for the retry screen.
 */
class RetryContract {

    interface RetryView : BaseView2<RetryPresenter>

    interface RetryPresenter : BaseView {
        fun onRetry()
    }

    interface RetryRouter : BaseCmdFactory {
        fun showNotImplemented()
    }
}
