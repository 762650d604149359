/*
 * A web settings router whose openUrl comes from BaseRouter.
 */
package app.resources

import android.content.Context

class WebSettingsNavigator(context: Context) : BaseRouter(context), WebSettingsContracts.WebSettingsRouter
