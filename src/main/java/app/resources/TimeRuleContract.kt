/*
 * Defines the contracts between the time-rule detail presenter, its view, the interactor that
 * creates, updates and saves rules, and the rule-name view. TimeRuleDetailPresenterImpl implements
 * TimeRuleDetailPresenter. It feeds loaded details back through the TimeRuleDetailView callbacks.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import java.util.HashMap

class TimeRuleContract {

    companion object {
    }

    interface TimeRuleDetailPresenter : ViewBoundPresenter<TimeRuleDetailView> {
        fun deleteRule(homeId: String, ruleId: String, deviceTags: List<String>)

        fun loadRuleDetail(homeId: String, ruleId: String, createNew: Boolean)
    }

    interface TimeRuleDetailView : BaseView {
        fun hideLoading()

        fun showLoading()

        /**
         * TimeRuleDetailPresenterImpl calls this with each loaded detail and with the createNew
         * flag given to loadRuleDetail, not only after a save.
         */
        fun onRuleSaved(ruleDetail: TimeRuleDetailResponse, createNew: Boolean)

        fun onDetailLoaded()

        fun onDetailFailed()

        fun onRuleDeleted()

        /**
         * Applied with compose() to the detail stream in loadRuleDetail, so the view can transform
         * the stream before results arrive.
         */
        fun getRuleObservable(): ConsentStream<TimeRuleDetailResponse>
    }

    interface TimeRuleInteractor : BaseCmdFactory {
        /**
         * createRule and updateRule take the rule, home and rule ids, plus the device parameter
         * map.
         */
        fun createRule(timeRuleDetailResponse: TimeRuleDetailResponse, homeId: String, timeRuleId: String, deviceParamsHash: HashMap<String,String>)
        fun updateRule(timeRuleDetailResponse: TimeRuleDetailResponse, homeId: String, timeRuleId: String,deviceParamsHash: HashMap<String,String>)
        fun saveRule(suggestion: TimeRuleDetailResponse,homeId: String,  config: String, deviceParamsHash: HashMap<String, String>)
    }

    /**
     * The view offers name, ids, the new-rule flag and device parameters, which a save call needs.
     */
    interface TimeRuleNameView :  BaseView2<TimeRuleContract.TimeRuleDetailView> {
        fun getDeviceParams(): HashMap<String, String>

        fun getHomeId(): String

        fun getRuleId(): String

        fun getRuleName(): String

        fun isRuleNew(): Boolean

        fun setRule(suggestion: TimeRuleDetailResponse)

        fun getIdentifier(): Identifier

        fun setSaveEnabled(enabled: Boolean)

        fun closeScreen()

        fun showRuleSaved()

        fun showSavingProgress()
        fun hideSavingProgress()
    }
}
