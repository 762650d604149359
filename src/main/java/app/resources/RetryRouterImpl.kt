package app.resources

import android.content.Context

/**
 * Router for the retry screen.
 */
class RetryRouterImpl(context: Context) : BaseRouter(context), RetryContract.RetryRouter {

    override fun showNotImplemented() {
        TODO("Not yet implemented")
    }


}
