/*
 * Defines the time-rules screen: a companion holds the request code and the intent-extra keys, and
 * interfaces set out the view, the presenter, the callbacks that load and save rules, and an empty
 * router. The presenter and the callbacks work in pairs: the callbacks fetch or save a
 * ManageBusinessCallDetailResponse, then report it back through onRulesLoaded, onRuleSaved or
 * onLoadFailed.
 */
package app.resources

import android.content.Intent

import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

class ManageTimeRulesContract {
    companion object {
        /**
         * The request code used when the rule screen is opened for a result, read through
         * getRequestCode.
         */
        private val requestCode = 112
        private val valueAddedServiceExtra = "ManageTimeRulesActivity.extraValueAddedService"
        private val serviceStateRuleExtra = "ManageTimeRulesActivity.extraServiceStateRule"
        private val parentVasIdExtra = "ManageTimeRulesActivity.extraParentVasId"
        private val serviceIdExtra = "ManageTimeRulesActivity.extraServiceId"

        fun getRequestCode(): Int = requestCode

        /**
         * Each key has a Key and an Extra getter that return the same string, so either works when
         * putting or reading the extra.
         */
        fun getValueAddedServiceKey(): String = valueAddedServiceExtra
        fun getValueAddedServiceExtra(): String = valueAddedServiceExtra

        fun getServiceStateRuleKey(): String = serviceStateRuleExtra
        fun getServiceStateRuleExtra(): String = serviceStateRuleExtra

        fun getParentVasIdKey(): String =  parentVasIdExtra
        fun getParentVasIdExtra(): String =  parentVasIdExtra

        fun getServiceIdKey(): String = serviceIdExtra
        fun getServiceIdExtra(): String = serviceIdExtra
    }

    interface ManageTimeRulesView : BaseView2<ManageTimeRulesPresenter> {

        fun showProgress()
        fun showServiceDetails(service: VasService)
        fun showEmptyState()
        fun showTimeRules(rules: List<String>, isEnabled: Boolean)
        fun isTimeRulesEnabled(): Boolean
        fun setRuleEnabled(isEnabled: Boolean)
        /**
         * isNew separates creating a rule from editing one; requestCode is passed through so the
         * result can be matched.
         */
        fun openServiceStateRule(service: VasService, isNew: Boolean, response: ManageBusinessCallDetailResponse, requestCode: Int)
        fun getTimeRuleBuilder(): BenefitsServiceBuilder?
        fun hideProgress()
        fun getVasServices(): List<VasService>
        fun getSelectedTimeRange(): String
        fun clearRules()
        fun getHostFragment(): BaseFragment<ManageTimeRulesPresenter>?
        fun showMessage(message: String)
    }

    /**
     * The presenter is the target of the callbacks' results, and it also supplies the service id
     * and result transformer those callbacks use.
     */
    interface ManageTimeRulesPresenter : MvpPresenter {

        fun loadRules()
        fun onRuleSaved(response: ManageBusinessCallDetailResponse)
        fun onRulesLoaded(response: ManageBusinessCallDetailResponse)
        fun onRuleToggled(isEnabled: Boolean)
        fun onLoadFailed(throwable: Throwable)
        fun getServiceId(): String
        fun saveRule()
        /**
         * Applied with compose to the load stream before threading, so the presenter can reshape
         * or filter responses.
         */
        fun getRuleResultObservable(): ResultTransformer<ManageBusinessCallDetailResponse>
        fun getHostFragment(): BaseFragment<ManageTimeRulesPresenter>?
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * Implemented by ManageTimeRulesPresenterImpl; both methods run asynchronously and report back
     * through the presenter.
     */
    interface ManageTimeRulesCallbacks : Interactor<ManageTimeRulesPresenter> {
        fun loadRulesForService(serviceId : String)
        /**
         * The response may be null; it is passed to the service unchanged.
         */
        fun saveRules(response: ManageBusinessCallDetailResponse?)
    }

    /**
     * Declares no members of its own; navigation comes only from BaseCmdFactory.
     */
    interface ManageTimeRulesRouter : BaseCmdFactory {
    }
}
