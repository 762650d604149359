/*
 * Lists the time rules of a home gateway and lets the presenter drive loading, errors and the
 * create button. setView finds the list, the create button, the empty note, the progress and the
 * error views, and sets the fixed texts from the language service. The presenter reads the session
 * id and the home id from the intent. It later calls showLoading, showRules or showError. Each
 * showRules call rebuilds the list, so repeated calls do not stack rows.
 */
package com.meldalio.oneapp.homegateway.components.timerules.managetimerule

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import app.resources.TimeRuleContracts
import app.resources.TimeRuleListItemView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import javax.inject.Inject

/**
 * The time rules of a service's home gateway: each rule with when it is on, a tap opening it, and
 * the making of a new rule.
 */
class ManageTimeRuleActivity : BaseActivity<TimeRuleContracts.ManageTimeRuleActions>(), TimeRuleContracts.ManageTimeRuleView {

    @Inject
    lateinit var mBuilder: HgwComponent

    @Inject
    lateinit var mLanguage: LanguageService

    private lateinit var rules: LinearLayout
    private lateinit var create: TextView
    private lateinit var empty: TextView
    private lateinit var progress: View
    private lateinit var error: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun setView() {
        setContentView(R.layout.hgw_manage_time_rule_activity)
        rules = findViewById(R.id.hgw_rules_list)
        create = findViewById(R.id.hgw_rules_create)
        empty = findViewById(R.id.hgw_rules_empty)
        progress = findViewById(R.id.hgw_rules_progress)
        error = findViewById(R.id.hgw_rules_error)
        // mLanguage is filled in initPresenter, which must have run before this point or the
        // lateinit property throws.
        create.text = mLanguage.t(R.string.hgw_rule_create)
        empty.text = mLanguage.t(R.string.hgw_rules_empty)
        create.setOnClickListener { mPresenter.onCreateRuleClicked() }
    }

    /**
     * An absent extra gives an empty string, not null.
     */
    override fun getSessionId(): String = intent.getStringExtra(HgwComponent.EXTRA_SID) ?: ""

    override fun getHomeId(): String = intent.getStringExtra(HgwComponent.EXTRA_HOME_ID) ?: ""

    /**
     * Hides an earlier error but leaves the existing rows in place while loading.
     */
    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
    }

    override fun showRules(rules: List<TimeRuleDetailResponse>) {
        progress.visibility = View.GONE
        // The old rows are removed first, so each call shows exactly the list it is given.
        this.rules.removeAllViews()
        for (rule in rules) {
            val item = TimeRuleListItemView(this)
            item.setRule(rule)
            // Each row's click passes its own rule, because the loop variable is a fresh value on
            // each pass.
            item.setOnClickListener { mPresenter.onRuleClicked(rule) }
            this.rules.addView(item)
        }
        // For example, an empty list clears all rows and shows the empty text, while three rules
        // give three rows and hide it.
        empty.visibility = if (rules.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun setCreateVisible(visible: Boolean) {
        create.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Stops the progress and shows the message without clearing the rows already shown.
     */
    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
    }
}
