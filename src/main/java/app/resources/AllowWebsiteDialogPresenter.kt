package app.resources

import app.AllowWebsiteContract

/**
 * Presenter of a dialog that asks before a website is allowed: its link opens the protection info
 * sheet through the router.
 */
class AllowWebsiteDialogPresenter(view: AllowWebsiteContract.View, router: ProtectionInfoContract.Router) :
        BasePresenter<AllowWebsiteContract.View, ProtectionInfoContract.Router, Any>(view, router),
        AllowWebsiteContract.Presenter {

    override fun openProtectionInfo(title: CharSequence, description: CharSequence) {
        mRouter.openProtectionInfo(title, description)
    }
}
