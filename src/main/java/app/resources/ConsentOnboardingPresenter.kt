package app.resources

import android.os.Bundle
import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the consent onboarding of a home gateway: the intro, what the product offers, pairing and
 * setting up a mesh where the product can, then the activation consent with its links. Accepting
 * it grants the required onboarding consents of the product (hgw/consents); once stored the
 * summary follows, and its button ends the onboarding, telling the home-gateway stream. A failed
 * store leaves the consent page open with an alert.
 */
class ConsentOnboardingPresenter(
        view: ConsentOnboardingContract.View,
        private val apiClient: Lazy<HgwApiClient>,
        private val stream: HomeGatewayStreamImpl,
        private val displayManager: IHgwDashboardDisplayManager,
        private val languageService: LanguageService,
        private val alertManager: AlertManager
) : BasePresenter<ConsentOnboardingContract.View, Any, Any>(view), ConsentOnboardingContract.Presenter {

    override fun start() {
        show(ConsentIntroFragment(), false)
    }

    override fun onPageDone(page: OnboardingBaseFragment) {
        val productId = mView.getProductId()
        when (page) {
            is ConsentIntroFragment -> {
                val product = ConsentProductFragment()
                product.arguments = Bundle().apply { putString(OnboardingBaseFragment.EXTRA_PRODUCT_ID, productId) }
                show(product, true)
            }
            is ConsentProductFragment -> if (displayManager.canViewMeshesWithoutHomeId(productId)) show(ConsentPairFragment(), true) else afterPairing()
            is ConsentPairFragment -> afterPairing()
            is ConsentSetupFragment -> show(ConsentLinksFragment(), true)
            is ConsentLinksFragment -> acceptActivation(page)
            is ConsentSummaryFragment2 -> finish()
        }
    }

    private fun afterPairing() {
        if (displayManager.canSetUpMeshManualWithoutHomeId(mView.getProductId())) show(ConsentSetupFragment(), true) else show(ConsentLinksFragment(), true)
    }

    private fun show(page: OnboardingBaseFragment, animated: Boolean) {
        page.presenter = this
        mView.showFragment(page, animated)
    }

    /**
     * Grants the required onboarding consents of the product, the activation consent among them.
     */
    private fun acceptActivation(page: OnboardingBaseFragment) {
        page.setLoading(true)
        val productId = mView.getProductId()
        mCompositeDisposable.add(apiClient.get().apiInterface.getConsentList(productId, HgwConsentPresenter.CONSENT_GROUP, HgwConsentPresenter.SOURCE_ONBOARDING)
                .flatMap { list ->
                    apiClient.get().apiInterface.updateConsent(UpdateConsentRequest(productId, HgwConsentPresenter.CONSENT_GROUP,
                            HgwConsentPresenter.SOURCE_ONBOARDING, list.consents.filter(ConsentResponse::required)
                            .map { UpdateConsentRequest.ConsentState(it.code, true) }))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    page.setLoading(false)
                    if (response.isSuccessful) show(ConsentSummaryFragment2(), true) else onAcceptFailed()
                }, {
                    Logger.error(it)
                    page.setLoading(false)
                    onAcceptFailed()
                }))
    }

    private fun onAcceptFailed() {
        alertManager.showAlert(languageService.getString(HomeGatewayR.string.hgw_consent_save_failed), 3000L)
    }

    private fun finish() {
        stream.emitHgwConsentChange(Pair(mView.getProductId(), true))
        mView.clearFragments()
        // Taking the onboarding off the screen takes its remaining pages off the back stack.
        (mView as? android.view.View)?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
    }
}
