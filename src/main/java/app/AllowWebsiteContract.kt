package app

import app.resources.BaseView
import app.resources.BaseView2
import app.resources.ProtectionInfoContract

/**
 * The dialog that asks before a blocked website is allowed: its confirmation goes to the screen
 * that opened it, and its link opens the protection info sheet.
 */
interface AllowWebsiteContract {

    interface View : BaseView2<Presenter>, ProtectionInfoContract.Presenter

    interface Presenter : BaseView {
        fun openProtectionInfo(title: CharSequence, description: CharSequence)
    }
}
