/*
 * Shows one device of a home gateway, with the home and device ids read from the launching intent.
 * setView binds the layout and sends the pause, remove, edit and time-rule taps to the presenter.
 * The view methods then switch between the loading, device and error states, show or hide the edit
 * action, fill the time rules, and open the rename screen or the time-rule sheet. The rename
 * fragment is stacked over the activity's content with a back stack entry, so when it closes the
 * details show again.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails

import android.view.View
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.HostDetailsContract
import app.resources.HostDetailsHeaderView
import app.resources.LanguageService
import app.resources.R
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.ConnectedDeviceItemView
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import android.widget.LinearLayout
import javax.inject.Inject

/**
 * One device of a home gateway, with the actions the gateway allows on it: pause or resume its
 * internet, remove it from the home.
 */
class HostDetailsActivity : BaseActivity<HostDetailsContract.Presenter>(), HostDetailsContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    @Inject
    lateinit var mLanguage: LanguageService

    private lateinit var header: HostDetailsHeaderView
    private lateinit var pause: TextView
    private lateinit var remove: TextView
    private lateinit var progress: View
    private lateinit var error: TextView
    private lateinit var edit: TextView
    private lateinit var connection: ConnectedDeviceItemView
    private lateinit var timeRulesLabel: TextView
    private lateinit var timeRules: LinearLayout

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // attach is called on the injected mBuilder, so injection has to run first.
        mBuilder.attach(this)
    }

    /**
     * All lateinit views are assigned here, so a view method called before setView throws
     * UninitializedPropertyAccessException.
     */
    override fun setView() {
        setContentView(R.layout.hgw_host_details_activity)
        header = findViewById(R.id.hgw_host_header)
        pause = findViewById(R.id.hgw_host_pause)
        remove = findViewById(R.id.hgw_host_remove)
        progress = findViewById(R.id.hgw_host_progress)
        error = findViewById(R.id.hgw_host_error)
        // The remove label is fixed and can be set once here; the pause label depends on the
        // device status and is set in showDevice.
        remove.text = mLanguage.t(R.string.hgw_remove_device)
        pause.setOnClickListener { mPresenter.onPauseClicked() }
        remove.setOnClickListener { mPresenter.onRemoveClicked() }
        edit = findViewById(R.id.hgw_host_edit)
        connection = findViewById(R.id.hgw_host_connection)
        timeRulesLabel = findViewById(R.id.hgw_host_time_rules_label)
        timeRules = findViewById(R.id.hgw_host_time_rules)
        edit.text = mLanguage.t(R.string.hgw_edit_host_action)
        timeRulesLabel.text = mLanguage.t(R.string.hgw_time_rules_label)
        edit.setOnClickListener { mPresenter.onEditClicked() }
        timeRulesLabel.setOnClickListener { mPresenter.onTimeRulesClicked() }
    }

    /**
     * Gives an empty string when the extra is missing, and getHostId does the same, so the
     * presenter never gets null ids.
     */
    override fun getHomeId(): String = intent.getStringExtra(HgwComponent.EXTRA_HOME_ID) ?: ""

    override fun getHostId(): String = intent.getStringExtra(HgwComponent.EXTRA_DEVICE_ID) ?: ""

    /**
     * Hides the error but leaves the device views as they were.
     */
    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
    }

    override fun showDevice(device: Device, canPause: Boolean, canRemove: Boolean) {
        // Hides the progress but not an earlier error message.
        progress.visibility = View.GONE
        header.setDevice(device)
        // The label is the opposite of the current state: a PAUSED device offers resume, and any
        // other status offers pause.
        pause.text = mLanguage.t(if (device.status == HgwStatus.PAUSED) R.string.hgw_resume_internet else R.string.hgw_pause_internet)
        // Whether each action shows is decided by the flags alone, apart from the label chosen
        // above.
        pause.visibility = if (canPause) View.VISIBLE else View.GONE
        remove.visibility = if (canRemove) View.VISIBLE else View.GONE
        connection.setDevice(device)
    }

    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
    }

    override fun close() {
        finish()
    }

    // --- HGW self-care devices (edit, whitelist)
    override fun showEditName(visible: Boolean) {
        edit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTimeRules(rules: List<TimeRuleDetailResponse>) {
        // Cleared first so that a repeated call replaces the rows instead of appending; with an
        // empty list no rows remain, but the label below is still shown.
        timeRules.removeAllViews()
        for (rule in rules) {
            val item = TimeRuleView(this)
            item.setTimeRule(rule)
            timeRules.addView(item)
        }
        timeRulesLabel.visibility = View.VISIBLE
    }

    /**
     * The edit screen covers the details until it closes (saved, cancelled or back).
     */
    override fun openEditHost(homeId: String, device: Device) {
        // Added into android.R.id.content on top of the layout, not replacing it; the back stack
        // entry lets the back key and EditHostFragment.close remove it. commit runs on a later
        // frame.
        supportFragmentManager.beginTransaction()
                .add(android.R.id.content, mBuilder.editHostFragment(homeId, device))
                .addToBackStack(null)
                .commit()
    }

    override fun openTimeRules(homeId: String, device: Device) {
        // getStringExtra returns null when the session id extra is missing, and that null is
        // passed on to the fragment factory.
        openFullBottomSheetFragment(mBuilder.applyTimeRuleFragment(intent.getStringExtra(HgwComponent.EXTRA_SID), homeId, device))
    }

    // --- HGW deep links
    override fun getAction(): String? = intent.getStringExtra(HgwComponent.EXTRA_ACTION)
}
