package app.resources

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.setting.api.model.Consent
import java.util.ArrayList

/**
 * Contracts for viewing and saving consents for one ctn, split into module, actions, view and
 * router.
 */
class ConsentContracts2 {
    interface ConsentModule : Interactor<ConsentActions> {
        /**
         * The outcome comes back through onSaveClicked on success or onSaveFailed on any error.
         */
        fun saveConsents(ctn: String, consents: List<Consent>)
        /**
         * Loaded consents arrive through onConsentsLoaded. A failed fetch is only logged and
         * produces no callback.
         */
        fun fetchConsents(ctn: String)
    }

    interface ConsentActions : BaseView {
        /**
         * Called when saving the consents failed.
         */
        fun onSaveFailed()
        fun onRetry()

        /**
         * Called when saving the consents succeeded.
         */
        fun onSaveClicked()
        fun onBackPressed()

        /**
         * Receives the consents fetched by [ConsentModule].
         */
        fun onConsentsLoaded(consents: List<Consent>?)

        /**
         * Transformer applied to the call of [ConsentModule.fetchConsents].
         */
        fun getConsentsState(): ConsentStream<List<Consent>>

        fun onConsentToggled(consent: Consent)

        fun onConsentSelected(consent: Consent)

        fun onConsentItemClicked(viewHolder: ConsentItem.ConsentViewHolder?)

        fun onConsentAccepted(consent: Consent)

        fun onConsentRejected(consent: Consent)

        fun onLinkClicked(url: String?)

        /**
         * Makes the consents editable again and offers, in a dialog, to save the pending changes.
         */
        fun onScreenLoaded()
    }

    interface ConsentView : BaseModule<ConsentActions> {
        fun setRefreshing(display: Boolean)
        fun setSwitchChecked(isChecked: Boolean)
        fun showTab(position: Int)
        fun setProgressVisible(visible: Boolean)
        fun setEnabledState(isEnabled: Boolean)
        fun setSaveEnabled(isEnabled: Boolean)
        fun setConfirmVisible(visible: Boolean)
        fun updateConsentGroup(consents: Int, buttonText: Int, items: ArrayList<BaseItem<*>>)
        fun showConsentGroup(consentType: Int, buttonText: Int, items: ArrayList<BaseItem<*>>)
        fun showEmptyState()
        fun hideProgress()
        fun finish()
        /**
         * The asset whose consents the screen edits, handed to the screen when it is opened.
         */
        fun getManageableAsset(): IManageableAsset
        fun showConsentCards(items: ArrayList<BaseItem<*>>)
        fun showConsentDetail(consent: Consent)
    }

    interface ConsentRouter : BaseCmdFactory {
        fun openConsentDetail(consent: Consent)

        fun openUrl(url: String)
    }

    companion object
}
