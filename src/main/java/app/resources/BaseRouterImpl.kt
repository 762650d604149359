/*
 * Binds BaseRouter's behaviour to BaseRouterContract.Router without adding any members or
 * overrides.
 */
package app.resources

import android.content.Context

internal class BaseRouterImpl(context: Context): BaseRouter(context), BaseRouterContract.Router
