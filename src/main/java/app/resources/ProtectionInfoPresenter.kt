/*
 * Presenter that passes a request to show protection info, with its title and description
 * unchanged, on to its router.
 */
package app.resources

class ProtectionInfoPresenter(view: ProtectionInfoContract.Presenter,router: ProtectionInfoContract.Router) :
        BasePresenter<ProtectionInfoContract.Presenter,ProtectionInfoContract.Router, Any>(view,router), ProtectionInfoContract.Interactor {
    override fun openProtectionInfo(title: CharSequence, description: CharSequence) {
       mRouter.openProtectionInfo(title,description)
    }


}
