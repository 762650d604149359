/*
 * Handles the retry screen by passing every retry to the router's showNotImplemented. Error
 * messages use a RetrofitException's cause: "" when its message is null or empty, and null for
 * other throwables.
 */
package app.resources

import app.resources.RetryContract.RetryPresenter
import com.meldalio.oneapp.core.api.exception.RetrofitException

class RetryPresenterImpl(view: RetryContract.RetryView, router: RetryContract.RetryRouter) : BasePresenter<RetryContract.RetryView, RetryContract.RetryRouter, Interactor<RetryPresenter>>(view, router), RetryPresenter {

    override fun onRetry() {
        mRouter.showNotImplemented()
    }

    override fun getErrorMessage(e: Throwable) = (e as? RetrofitException)?.cause?.let {
        if (it.message.isNullOrEmpty()) {
            ""
        } else {
            it.message
        }
    }

}
