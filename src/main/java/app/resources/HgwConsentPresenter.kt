package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail.HgwMultipleUrlView
import common.ConsentContract
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The home gateway's consent sheet of a service. It lists the consents the sheet was opened with
 * (or, without them, those hgw/consents gives for the product), keeps "accept selected" usable
 * while a consent is ticked, and stores the answers with hgw/consents. Refusing a required consent
 * is asked again first. A stored answer is told to the home-gateway stream and closes the sheet; a
 * failed one leaves the sheet open with an alert.
 */
class HgwConsentPresenter(
        view: ConsentContract.ConsentView,
        private val apiClient: Lazy<HgwApiClient>,
        private val stream: HomeGatewayStreamImpl,
        private val languageService: LanguageService,
        private val alertManager: AlertManager
) : BasePresenter<ConsentContract.ConsentView, Any, Any>(view), ConsentContract.Presenter {

    private var consents: List<ConsentResponse> = emptyList()

    private var pendingSave: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        val response = mView.consentResponse
        if (response != null) {
            showConsents(response.consents)
        } else {
            mCompositeDisposable.add(apiClient.get().apiInterface.getConsentList(mView.productId, CONSENT_GROUP, SOURCE_ONBOARDING)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showConsents(it.consents) }, {
                        Logger.error(it)
                        alertManager.showAlert(languageService.getString(HomeGatewayR.string.hgw_consent_load_failed), ALERT_DURATION)
                    }))
        }
    }

    private fun showConsents(list: List<ConsentResponse>) {
        consents = list
        val context = mView.getViewContext()
        for ((index, consent) in list.withIndex()) {
            val urls = ArrayList<String>()
            val titles = ArrayList<String>()
            consent.consentDetail.links?.forEach {
                urls.add(it.url)
                titles.add(it.title)
            }
            mView.addConsentItem(OnboardingConsentItemView(context, consent, index < list.size - 1), HgwMultipleUrlView(context, urls, titles))
        }
        mView.updateButtonLabels()
        onConsentChecked()
    }

    /**
     * A checkbox changed: "accept selected" is usable while at least one consent is ticked.
     */
    fun onConsentChecked() {
        mView.setAcceptSelectedEnabled(consents.indices.any { mView.isConsentChecked(it, false) })
    }

    override fun onAcceptClicked() {
        alertManager.clearAlerts()
    }

    override fun acceptAll() {
        save(consents.associate { it.code to true })
    }

    override fun acceptSelected() {
        val answers = LinkedHashMap<String, Boolean>()
        consents.forEachIndexed { index, consent -> answers[consent.code] = mView.isConsentChecked(index, false) }
        if (consents.any { it.required && answers[it.code] != true }) {
            // The answer waits for the confirmation; the buttons are usable again meanwhile.
            mView.updateButtonLabels()
            onConsentChecked()
            mView.showConfirmDialog(Runnable { save(answers) })
        } else {
            save(answers)
        }
    }

    private fun save(answers: Map<String, Boolean>) {
        pendingSave?.dispose()
        val request = UpdateConsentRequest(mView.productId, CONSENT_GROUP, SOURCE_ONBOARDING,
                answers.map { UpdateConsentRequest.ConsentState(it.key, it.value) })
        pendingSave = apiClient.get().apiInterface.updateConsent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) onSaved(answers) else onSaveFailed()
                }, {
                    Logger.error(it)
                    onSaveFailed()
                })
        mCompositeDisposable.add(pendingSave!!)
    }

    private fun onSaved(answers: Map<String, Boolean>) {
        consents.forEach { consent -> answers[consent.code]?.let { consent.isGranted = it } }
        stream.emitHgwConsentChange(Pair(mView.productId, consents.filter { it.required }.all { it.isGranted }))
        mView.triggerNavigationClick()
    }

    private fun onSaveFailed() {
        mView.updateButtonLabels()
        onConsentChecked()
        alertManager.showAlert(languageService.getString(HomeGatewayR.string.hgw_consent_save_failed), ALERT_DURATION)
    }

    companion object {
        const val CONSENT_GROUP = "HGW"
        const val SOURCE_ONBOARDING = "ONBOARDING"
        private const val ALERT_DURATION = 3000L
    }
}
