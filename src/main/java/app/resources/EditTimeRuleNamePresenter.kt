package app.resources

import android.view.View
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType

/**
 * The name of a time rule. A name must be given; with it a new rule is created, a stored one
 * renamed, and the sheet closes.
 */
class EditTimeRuleNamePresenter(
        view: TimeRuleNameContract.TimeRuleNameView,
        actions: TimeRuleNameContract.Actions,
        private val languageService: LanguageService
) : BasePresenter<TimeRuleNameContract.TimeRuleNameView, Any, TimeRuleNameContract.Actions>(view, null, actions), TimeRuleListPresenter {

    private val nameRules = RuleSet.create(EditTimeRuleNamePresenter.NamePredicate, languageService.getString(R.string.hgw_rule_name_empty_error))

    override fun onCreate() {
        super.onCreate()
        mView.setNavigationOnClickListener(View.OnClickListener { mView.dismiss() })
        mView.nameField.setRules(nameRules)
        mView.renameButton.setOnClickListener(View.OnClickListener {
            val message = nameRules.check(mView.nameText)
            if (message != null) {
                mView.nameField.setError(message)
            } else {
                onReady()
            }
        })
    }

    override fun onReady() {
        val rule = mView.timeRule
        rule.name = mView.nameText.trim()
        if (mView.isNewTimeRule) {
            mInteractor.createTimeRule(mView.homeId, rule)
        } else {
            mInteractor.updateTimeRule(mView.homeId, rule, UpdateType.NAME)
        }
        mView.dismiss()
    }

    /**
     * A name is more than blanks.
     */
    object NamePredicate : StringPredicate() {
        override fun test(value: String): Boolean = value.isNotBlank()
    }
}
