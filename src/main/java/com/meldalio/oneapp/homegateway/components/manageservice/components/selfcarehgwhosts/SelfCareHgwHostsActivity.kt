/*
 * The ids come from the launching intent. setView wires the views and their click forwarding, and
 * loading is left to the presenter, which drives the screen through showLoading, showError,
 * showHome and showDevices. The header and the device list are filled by separate calls, so each
 * can be refreshed on its own. Launched with the consent action, the screen opens the consent
 * bottom sheet at once. The whitelist opens as a fragment stacked over the whole content.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.ConnectedDeviceListItemView
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import app.resources.SelfCareHgwHostsContract
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import javax.inject.Inject

/**
 * The devices (hosts) of a service's home gateway, under the home's status: connected devices
 * first, then the ones known but not connected. A device opens its details.
 */
class SelfCareHgwHostsActivity : BaseActivity<SelfCareHgwHostsContract.Presenter>(), SelfCareHgwHostsContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    @Inject
    lateinit var mLanguage: LanguageService

    private lateinit var header: ConnectedDevceHeaderListItemView
    private lateinit var list: LinearLayout
    private lateinit var progress: View
    private lateinit var error: TextView
    private lateinit var retry: TextView
    private lateinit var whitelist: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // This runs after injection, since mBuilder is lateinit and unset until then.
        mBuilder.attach(this)
    }

    override fun setView() {
        setContentView(R.layout.hgw_hosts_activity)
        header = findViewById(R.id.hgw_hosts_header)
        list = findViewById(R.id.hgw_hosts_list)
        progress = findViewById(R.id.hgw_hosts_progress)
        error = findViewById(R.id.hgw_hosts_error)
        retry = findViewById(R.id.hgw_hosts_retry)
        retry.text = mLanguage.t(R.string.hgw_retry)
        retry.setOnClickListener { mPresenter.onRetryClicked() }
        // The header only forwards the click; it is the header's own text that tells whether
        // pausing or resuming applies.
        header.setOnInternetClickListener(View.OnClickListener { mPresenter.onHomeInternetClicked() })
        whitelist = findViewById(R.id.hgw_hosts_whitelist)
        whitelist.text = mLanguage.t(R.string.hgw_whitelist_action)
        whitelist.setOnClickListener { mPresenter.onWhitelistClicked() }
        // The tag check keeps the sheet from opening twice when the activity is recreated and the
        // fragment manager has already restored it. Only the sid and home id are passed; the other
        // three arguments are null.
        if (intent.getStringExtra(HgwComponent.EXTRA_ACTION) == HgwComponent.ACTION_CONSENT &&
                supportFragmentManager.findFragmentByTag(APP_BOTTOM_SHEET_TAG) == null) {
            openFullBottomSheetFragment(mBuilder.consentFragment(getSid(), getHomeId(), null, null, null))
        }
    }

    /**
     * A missing sid becomes an empty string, while the home and product ids stay null.
     */
    override fun getSid(): String = intent.getStringExtra(HgwComponent.EXTRA_SID) ?: ""

    override fun getHomeId(): String? = intent.getStringExtra(HgwComponent.EXTRA_HOME_ID)

    override fun getHgwProductId(): String? = intent.getStringExtra(HgwComponent.EXTRA_HGW_PRODUCT_ID)

    /**
     * Loading does not hide the header or the list, so devices already shown stay under the
     * progress.
     */
    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
        retry.visibility = View.GONE
    }

    /**
     * An error changes only progress, error and retry; the header and list keep what they showed.
     */
    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
        retry.visibility = View.VISIBLE
    }

    /**
     * This does not hide error or retry; only showDevices clears them.
     */
    override fun showHome(detail: HgwHomeDetailResponse) {
        progress.visibility = View.GONE
        header.setHome(detail)
        header.visibility = View.VISIBLE
    }

    override fun showDevices(connected: List<Device>, disconnected: List<Device>) {
        progress.visibility = View.GONE
        error.visibility = View.GONE
        retry.visibility = View.GONE
        list.removeAllViews()
        // Connected devices come first. Each item learns whether it is connected from membership
        // in the connected list, which compares by the devices' equals. A device equal to one in
        // the connected list is therefore marked connected even when it comes from the
        // disconnected list.
        for (device in connected + disconnected) {
            val item = ConnectedDeviceListItemView(this)
            item.setDevice(device, connected.contains(device))
            // The lambda captures the device of this iteration, so each item reports its own
            // device.
            item.setOnClickListener { mPresenter.onDeviceClicked(device) }
            list.addView(item)
        }
    }

    // --- HGW self-care devices (edit, whitelist)
    override fun showWhitelistEntry(visible: Boolean) {
        whitelist.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The whitelist covers the device list until it is closed with back.
     */
    override fun openWhitelist(homeId: String) {
        // add is used rather than replace, so the activity's views stay alive underneath.
        // android.R.id.content places the fragment over the whole window content, and popping the
        // back stack entry removes only this fragment.
        supportFragmentManager.beginTransaction()
                .add(android.R.id.content, mBuilder.whitelistDeviceFragment(homeId))
                .addToBackStack(null)
                .commit()
    }
}
