/*
 * Declares the contracts for the call-detail screen: a view that shows the phone number,
 * auto-renew, voice-mail and rule state, a presenter that handles toggles, saving and rule
 * selection, and a router that opens the rule bottom sheet or the contact picker. Rule actions
 * take a host fragment typed to the time-rules presenter, which links this screen to
 * ManageTimeRulesContract.
 */
package app.resources

import android.widget.SpinnerAdapter
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.core.widgets.AppSpinner
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

class ManageCallDetailContract {
    interface ManageCallDetailView : BaseView2<ManageCallDetailPresenter>,ScreenTracking {

        fun setPhoneNumber(string: String)
        fun setAutoRenew(isChecked : Boolean)
        /**
         * Takes the visibility flag, the text to show and the checkbox state together, so the
         * voice-mail row is set in one call.
         */
        fun setVoiceMail(show: Boolean, voiceMail: CharSequence, checkbox : Boolean)
        fun setRadioSelected(selected: Boolean)
        fun isAutoRenew() : Boolean
        fun isRadioSelected() : Boolean
        /**
         * Takes an enabled flag plus a summary of the checked rule; showBlockMessage has the same
         * shape.
         */
        fun showServiceStateMessage(isEnabled: Boolean , checkedRuleSummary: String)
        fun showBlockMessage(isEnabled: Boolean , checkedRuleSummary: String)

        fun getPhoneNumber() : String
        fun isVoiceMailVisible() : Boolean
        fun showProgress()
        fun getServiceStateRuleSelector() : AppSpinner
        fun getRuleSpinnerAdapter(): SpinnerAdapter
        /**
         * serviceRules may be null, so an implementation must handle a null list as well as the
         * isVisible flag.
         */
        fun setServiceStateRules(isVisible: Boolean, serviceRules: List<ServiceStateRule>?)
    }

    interface ManageCallDetailPresenter : MvpPresenter {

        fun getSelectedService() : VasService?
        fun isServiceSelected(): Boolean
        fun shouldShowVoiceMail(isEnabled: Boolean): Boolean
        fun onVoiceMailToggled(isChecked: Boolean)
        fun buildVoiceMailText(phoneNumber: String): String
        fun onSaveClicked()
        /**
         * The host fragment is nullable here, but the router's openRuleBottomSheet needs a
         * non-null one, so the presenter must resolve it before routing.
         */
        fun openRuleSelector(presenter: BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter>?)
        fun openRuleEditor(selectedRule: ServiceStateRule, presenter: BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter>?)
        fun isRuleChanged() : Boolean
        fun openServiceDetail(service: VasService, response: ManageBusinessCallDetailResponse, requestCode: Int)
        fun onServiceSelected(service: VasService)
    }

    interface ManageCallDetailRouter : BaseCmdFactory {

        fun openRuleBottomSheet(requestCode : Int, number : String,serviceName: String,serviceStateRule: ServiceStateRule, service: VasService?,presenter: BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter>)
        fun pickContact(requestCode: Int)
    }
}
