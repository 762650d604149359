package common

import app.resources.BaseView
import app.resources.BaseView2

/**
 * The link buttons of a home-gateway consent: each opens its url.
 */
class HgwMultipleUrlContract {

    interface View : BaseView2<Presenter>

    interface Presenter : BaseView
}
