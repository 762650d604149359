/*
 * Implements the launcher action by starting the activity whose intent
 * MenuIntentFactory.createMoreIntent builds from the router's context.
 */
package app.resources

import android.content.Context

class TariffDetailLauncher(context: Context,
                           private val intentFactory: MenuIntentFactory) : BaseRouter(context), LauncherContract.LauncherActions {
    override fun launchActivity() {
        mContext.startActivity(intentFactory.createMoreIntent(mContext))
    }
}
