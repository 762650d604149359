/*
 * Control runs from onCreate, which shows progress and asks the interactor for the consents, to
 * the interactor's callbacks. Those callbacks build one row per consent. selectedCodes, inherited
 * from ConsentItemPresenter, holds the codes currently chosen and is seeded from the granted flags
 * on each load. A submit sends every loaded consent with its chosen state. On success it copies
 * those states back into the consents and closes the screen.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.setting.components.hgwconsent.detail.components.HgwConsentItemView
import common.ConsentItemPresenter

/**
 * Loads the consents of the home-gateway product, shows a row for each and stores the checked
 * state of all of them on submit. Revoking a granted consent asks for confirmation first.
 */
class HgwDetailPresenter(
        view: HgwDetailContract.View,
        router: HgwDetailContract.Router,
        interactor: HgwDetailContract.Interactor,
        private val analytics: AnalyticsUtil
) : ConsentItemPresenter(view, router, interactor), HgwDetailContract.Presenter {

    override fun onCreate() {
        super.onCreate()
        mInteractor.init()
        // Until an answer arrives, only the progress shows; the empty view and the footer stay
        // hidden.
        mView.setListEmptyVisible(false)
        mView.setFooterVisible(false)
        mView.setProgressVisible(true)
        mInteractor.loadConsents(productId(), mView.isFromSettings())
    }

    override fun onDestroy() {
        super.onDestroy()
        mInteractor.destroy()
    }

    override fun onConsentsLoaded(consents: List<ConsentResponse>) {
        mView.setProgressVisible(false)
        this.consents = consents
        // Clearing first keeps a reload from mixing in codes of an earlier list.
        selectedCodes.clear()
        consents.filter { it.isGranted }.forEach { selectedCodes.add(it.code) }
        mView.setListEmptyVisible(consents.isEmpty())
        mView.setFooterVisible(consents.isNotEmpty())
        consents.forEachIndexed { index, consent ->
            val links = consent.consentDetail.links.orEmpty()
            val linkView = mRouter.createLinkView(links.map { it.url }, links.map { it.title })
            // The flag is false only for the last row, e.g. with 3 consents, indexes 0 and 1 get
            // true and index 2 gets false.
            mView.addConsentItem(HgwConsentItemView(mView.viewContext, consent, index < consents.size - 1), linkView)
        }
        // Nothing differs from the stored state yet.
        mView.setSubmitEnabled(false)
    }

    override fun onConsentsFailed() {
        mView.setProgressVisible(false)
        mView.setFooterVisible(false)
        // A failed load looks the same as a product without consents.
        mView.setListEmptyVisible(true)
    }

    /**
     * Unchecking a granted consent revokes it, which the user confirms before anything is sent.
     */
    override fun onSubmitClicked() {
        // True when some granted consent is no longer chosen, e.g. A granted but unchecked. Only
        // granting new consents never asks for confirmation.
        val revokes = consents.orEmpty().any { it.isGranted && !selectedCodes.contains(it.code) }
        if (revokes) {
            mView.showRevokeConfirmation(Runnable { submit() })
        } else {
            submit()
        }
    }

    private fun submit() {
        // Nothing is sent before the consents have loaded.
        val loaded = consents ?: return
        mView.setSubmitLoading(true)
        val granted = LinkedHashMap<String, Boolean>()
        // Every loaded consent is sent in load order, changed or not, e.g. A checked and B
        // unchecked gives {A=true, B=false}.
        loaded.forEach { granted[it.code] = selectedCodes.contains(it.code) }
        mInteractor.saveConsents(productId(), mView.isFromSettings(), granted)
    }

    override fun onConsentsSaved() {
        mView.setSubmitLoading(false)
        // The stored state now matches the sent choices, so a later revoke check compares against
        // what was saved.
        consents?.forEach { it.isGranted = selectedCodes.contains(it.code) }
        mView.setSubmitEnabled(false)
        mView.finish()
    }

    override fun onSaveFailed() {
        mView.setSubmitLoading(false)
        // The choices are kept and submit is enabled again, so the user can retry.
        mView.setSubmitEnabled(true)
    }

    override fun trackEvent(event: String, code: String, required: Boolean, title: String?) {
        val analyticsEvent = AnalyticsEvent()
        analyticsEvent.params["consent_code"] = code
        analyticsEvent.params["required"] = if (required) "yes" else "no"
        // A missing title is sent as an empty label.
        analyticsEvent.params["label"] = title ?: ""
        analytics.trackEvent(event, analyticsEvent)
    }

    /**
     * The consents belong to the home-gateway product the service includes.
     */
    private fun productId(): String = mView.getProduct().hgwProductId ?: mView.getProduct().productId
}
