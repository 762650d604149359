/*
 * Each call runs its request on the IO scheduler and answers the presenter on the main thread. Its
 * subscription is kept in the interactor's composite disposable. A load ends in exactly one of
 * onConsentsLoaded or onConsentsFailed, and a save in exactly one of onConsentsSaved or
 * onSaveFailed.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads and stores the consents of a home-gateway product through the home-gateway API. The
 * consents of the settings are asked for with the settings source, those of the setup with the
 * onboarding source.
 */
class HgwDetailInteractor(private val hgwApi: HgwApi) : BaseInteractor<HgwDetailContract.Presenter>(), HgwDetailContract.Interactor {

    companion object {
        /**
         * Loading and saving both name this one consent group.
         */
        const val CONSENT_GROUP = "HGW"
        const val SOURCE_SETTINGS = "SETTINGS"
        const val SOURCE_ONBOARDING = "ONBOARDING"
    }

    override fun loadConsents(productId: String, fromSettings: Boolean) {
        mCompositeDisposable.add(hgwApi.getConsentList(productId, CONSENT_GROUP, source(fromSettings))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mPresenter.onConsentsLoaded(it.consents) }, {
                    // A failed load is logged, then reported as onConsentsFailed, so the presenter
                    // still leaves its progress state.
                    Logger.error(it)
                    mPresenter.onConsentsFailed()
                }))
    }

    override fun saveConsents(productId: String, fromSettings: Boolean, granted: Map<String, Boolean>) {
        // Each code-to-state entry becomes one ConsentState in the map's iteration order, e.g.
        // {A=true, B=false} sends two states, A first.
        val request = UpdateConsentRequest(productId, CONSENT_GROUP, source(fromSettings),
                granted.map { UpdateConsentRequest.ConsentState(it.key, it.value) })
        // A response that arrives but is not successful is treated like a thrown error: both end
        // in onSaveFailed.
        mCompositeDisposable.add(hgwApi.updateConsent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) mPresenter.onConsentsSaved() else mPresenter.onSaveFailed()
                }, {
                    Logger.error(it)
                    mPresenter.onSaveFailed()
                }))
    }

    private fun source(fromSettings: Boolean) = if (fromSettings) SOURCE_SETTINGS else SOURCE_ONBOARDING
}
