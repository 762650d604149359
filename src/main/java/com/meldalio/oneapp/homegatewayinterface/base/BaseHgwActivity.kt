package com.meldalio.oneapp.homegatewayinterface.base

import app.resources.BaseView
import com.meldalio.oneapp.core.base.BaseActivity

/**
 * Base of the home gateway's screens (and of the service screens built on them). Their layouts
 * carry their own toolbar, a ServiceDetailsToolbar that shows the home's name, which BaseActivity
 * finds as the screen's toolbar.
 */
abstract class BaseHgwActivity<P : BaseView> : BaseActivity<P>()
