package app.resources

import android.content.Context

/**
 * The protection info sheet and the screens that open it. The names are the ones the callers
 * use: Presenter is the side that shows the info (the sheet, or the dialog that links to it),
 * Interactor what that side asks of the presenter, Router how the sheet is opened.
 */
interface ProtectionInfoContract {

    interface Presenter {
        fun getViewContext(): Context
    }

    /**
     * openProtectionInfo (of AllowWebsiteContract.Presenter) opens the sheet.
     */
    interface Interactor : app.AllowWebsiteContract.Presenter

    interface Router : BaseCmdFactory {
        fun openProtectionInfo(title: CharSequence, description: CharSequence)
    }
}
