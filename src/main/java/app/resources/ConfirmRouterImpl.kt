/*
 * Starts the home activity from the stored context, using the intent that MenuIntentFactory
 * builds.
 */
package app.resources

import android.content.Context

internal class ConfirmRouterImpl(context: Context, private val intentFactory: MenuIntentFactory): BaseRouter(context), ConfirmContract.ConfirmRouter {

    override fun openHome() {
        mContext.startActivity(intentFactory.createHomeIntent(mContext))
    }
}
