/*
 * Declares the retry screen's view, presenter and router. A retry request ends in the router's
 * showNotImplemented.
 */
package app.resources

import android.view.View

class RetryContract {

    interface RetryView : BaseView2<RetryPresenter> {
        fun getImageView(): View

        fun getTitleText(): CharSequence
    }

    interface RetryPresenter : BaseView {
        fun onRetry()
    }

    interface RetryRouter : BaseCmdFactory {
        fun showNotImplemented()
    }
}
