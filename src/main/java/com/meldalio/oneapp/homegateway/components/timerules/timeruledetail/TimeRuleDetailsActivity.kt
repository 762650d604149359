/*
 * Binds one home-gateway time rule's screen to its presenter. The rule is named by ids read from
 * the launching intent, and the presenter pushes state back through showLoading, showRule,
 * showError and close. The four action rows each get a translated label and forward their tap to
 * one presenter method, so the activity keeps no rule data beyond what is on screen. The progress
 * and error views are the only shared state: a new load hides an old error, and any result hides
 * the spinner.
 */
package com.meldalio.oneapp.homegateway.components.timerules.timeruledetail

import android.view.View
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import app.resources.TimeRuleContracts
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import javax.inject.Inject

/**
 * One time rule of a home gateway: its name, when it is on and its devices, with the changes of
 * each and the rule's deletion.
 */
class TimeRuleDetailsActivity : BaseActivity<TimeRuleContracts.TimeRuleDetailsActions>(), TimeRuleContracts.TimeRuleDetailsView {

    /**
     * Set only by the inject call in initPresenter, so attach has to come after that call; reading
     * this lateinit field any earlier throws.
     */
    @Inject
    lateinit var mBuilder: HgwComponent

    @Inject
    lateinit var mLanguage: LanguageService

    /**
     * These views are filled in setView after setContentView, and the show methods rely on setView
     * having run first, or reading these lateinit fields throws.
     */
    private lateinit var name: TextView
    private lateinit var description: TextView
    private lateinit var devices: TextView
    private lateinit var progress: View
    private lateinit var error: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun setView() {
        setContentView(R.layout.hgw_time_rule_details_activity)
        name = findViewById(R.id.rule_name)
        description = findViewById(R.id.rule_description)
        devices = findViewById(R.id.hgw_rule_devices)
        progress = findViewById(R.id.hgw_rule_progress)
        error = findViewById(R.id.hgw_rule_error)
        action(R.id.hgw_rule_edit_name, R.string.hgw_rule_edit_name) { mPresenter.onEditNameClicked() }
        action(R.id.hgw_rule_edit_times, R.string.hgw_rule_edit_times) { mPresenter.onEditTimesClicked() }
        action(R.id.hgw_rule_edit_devices, R.string.hgw_rule_edit_devices) { mPresenter.onEditDevicesClicked() }
        action(R.id.hgw_rule_delete, R.string.hgw_rule_delete) { mPresenter.onDeleteClicked() }
    }

    private fun action(id: Int, text: Int, onClick: () -> Unit) {
        val view = findViewById<TextView>(id)
        view.text = mLanguage.t(text)
        view.setOnClickListener { onClick() }
    }

    /**
     * A missing extra gives an empty string rather than null, so the presenter always gets a
     * non-null id.
     */
    override fun getSessionId(): String = intent.getStringExtra(HgwComponent.EXTRA_SID) ?: ""

    override fun getHomeId(): String = intent.getStringExtra(HgwComponent.EXTRA_HOME_ID) ?: ""

    override fun getRuleId(): String = intent.getStringExtra(TimeRuleContracts.EXTRA_RULE_ID) ?: ""

    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
    }

    override fun showRule(rule: TimeRuleDetailResponse, description: CharSequence, deviceNames: List<String>) {
        progress.visibility = View.GONE
        name.text = rule.name
        this.description.text = description
        // Device names are joined with a comma and a space, e.g. ["TV", "Laptop"] shows "TV,
        // Laptop", and an empty list leaves the text blank.
        devices.text = deviceNames.joinToString(", ")
    }

    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
    }

    override fun close() {
        finish()
    }
}
