/*
 * Refreshes in-flight status by loading the credential and notifying the presenter.
 */
package app.resources

import io.reactivex.functions.Consumer

class InFlightCredentialCheck(private val credentialRepository: CmsDataManagerImpl) :
        BaseInteractor<InFlightContract.InFlightPresenter>(),
        InFlightContract.InFlightRefreshable {

    /**
     * Success and error both call onLocationClicked, so the presenter gets the same callback
     * either way. The subscription is held in mCompositeDisposable.
     */
    override fun refreshStatus() {
        mPresenter.onStart()
        mCompositeDisposable
                .add(credentialRepository.getInFlightCredential()
                        .subscribe(Consumer { mPresenter.onLocationClicked() },
                                Consumer { mPresenter.onLocationClicked() }))
    }

}
