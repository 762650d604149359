/*
 * Drives the rule-name screen. It validates the name field, and when the form reports valid, it
 * writes the name into the rule and creates or updates it. onCreate must run first, because it
 * builds mForm and adds its subscription to mCompositeDisposable, which onDestroy disposes. New
 * rules also send an analytics event during onCreate.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType
import dagger.Lazy

internal class TimeRuleNamePresenter(
    view: TimeRuleNameContract.Screen,
    actions: TimeRuleNameContract.Actions,
    router: TimeRuleDetailsRouterImpl,
    private val analyticsTrackerLazy: Lazy<AnalyticsTracker2>,
    private val identifierHasher: AnalyticsConfig
    ) : BaseTimeRulePresenter<TimeRuleNameContract.Screen, TimeRuleDetailsRouter, TimeRuleNameContract.Actions>(view as TimeRuleView2, actions as TimeRulePresenterActions, router as TimeRuleRouter, identifierHasher, analyticsTrackerLazy), TimeRuleListPresenter {
    override fun onCreate() {
        super.onCreate()
        // The field rule uses isValidName, so null and empty names fail.
        val stringPredicate = RuleSet.satisfy(PredicateRuleSet { isValidName(it) })
        val view: TimeRuleNameContract.Screen = mView
        // This is true only when the rule already has a non-empty name, and it is passed to
        // FormValidator.create.
        var requiredField = false
        if (view.getRule()?.name?.isNotEmpty() == true) {
            requiredField = true
        }
        mForm = FormValidator.create(requiredField)
                .add(view.getNameField().addRule(stringPredicate))
                .setFieldId(view.getFieldId())
        // only true emissions of the form trigger saving
        mCompositeDisposable.add(mForm.observe()!!.filter(BooleanIdentityPredicate).subscribe {
            val name = if (mView.getRuleName().isEmpty()) mView.getRule().name else mView.getRuleName()
            // onReady saves the rule and closes the screen.
            onReady()
        })

        if(view.isNewTimeRule()) {
            analyticsTrackerLazy.get().track("HGW", "HGW Time Rules Create New Rule Select Name Screen", AnalyticsParams.createParamsForEvent(view.getExtraParams()).apply {
                // The session and home ids are each sent twice: once encoded with CipherHelper and
                // once hashed.
                this.params.put("sid", CipherHelper.encode(identifierHasher, view.getSessionId(), true))
                this.params.put("sid_hash", HashUtil.hash(view.getSessionId()))
                this.params.put("hgw_homeid", CipherHelper.encode(analyticsConfig, view.getHomeId(), true))
                this.params.put("hgw_homeid_hashed", HashUtil.hash(view.getHomeId()))
                // A null device list is counted as 0.
                this.params.put("cnt_chosen_devices", (view.getRule().devices?.size ?: 0).toString())
                this.params.put("chosen_periods", ContactDetailsMapper.map(view.getRule().days))
                val suggestionRule = if (view.isEditMode()) "yes" else "no"
                this.params.put("suggestion_rule", suggestionRule)
            })
        }
    }

    companion object {

        /**
         * Only "" and null are rejected, so a blank name such as " " passes.
         */
        fun isValidName(name: String?): Boolean {
            return "" != name && null != name
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps repeated onDestroy calls from disposing again.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
            mCompositeDisposable.clear()
        }
    }

    /**
     * A new rule goes to createTimeRule; an existing one gets updateTimeRule with UpdateType.NAME.
     * closeScreen follows the call directly.
     */
    override fun onReady() {
        val view: TimeRuleNameContract.Screen = mView
        val ruleDetail = view.getRule()
        ruleDetail.name = view.getRuleName()
        if (view.isNewTimeRule()) {
            mInteractor.createTimeRule(view.getHomeId(), ruleDetail)
        } else {
            mInteractor.updateTimeRule(view.getHomeId(), ruleDetail, UpdateType.NAME)
        }
        view.closeScreen()
    }
}
