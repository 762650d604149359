/*
 * The home id comes from the arguments. The devices the presenter passes to showDevices become one
 * item each, tagged with the device id. Switch changes go straight to the presenter, which reports
 * back per device through showDeviceBusy, finding the item again by its tag, and reports failures
 * through showError. Retry is offered only while the list is empty, so a failed switch change
 * keeps the list on screen without offering retry.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.whitelistdevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.WhitelistDeviceContract
import app.resources.WhitelistDeviceItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import javax.inject.Inject

/**
 * The whitelist of a home: its devices, each with a switch that keeps the device's internet on
 * while the home's internet is paused.
 */
class WhitelistDeviceFragment : BaseMvpFragment<WhitelistDeviceContract.Presenter>(), WhitelistDeviceContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    private lateinit var list: LinearLayout
    private lateinit var progress: View
    private lateinit var error: TextView
    private lateinit var retry: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_whitelist_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.hgw_whitelist_title).text = mLanguageService.t(R.string.hgw_whitelist_title)
        view.findViewById<TextView>(R.id.hgw_whitelist_description).text = mLanguageService.t(R.string.hgw_whitelist_description)
        list = view.findViewById(R.id.hgw_whitelist_list)
        progress = view.findViewById(R.id.hgw_whitelist_progress)
        error = view.findViewById(R.id.hgw_whitelist_error)
        retry = view.findViewById(R.id.hgw_whitelist_retry)
        retry.text = mLanguageService.t(R.string.hgw_retry)
        retry.setOnClickListener { mPresenter.onRetryClicked() }
    }

    /**
     * requireArguments throws if the fragment has no arguments bundle, and a missing key becomes
     * an empty string.
     */
    override fun getHomeId(): String = requireArguments().getString(ARG_HOME_ID) ?: ""

    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
        retry.visibility = View.GONE
    }

    override fun showDevices(devices: List<Device>) {
        progress.visibility = View.GONE
        error.visibility = View.GONE
        retry.visibility = View.GONE
        list.removeAllViews()
        for (device in devices) {
            val item = WhitelistDeviceItemView(requireContext())
            // The tag is how showDeviceBusy finds this item later; if two devices share an id,
            // only the first item is found.
            item.tag = device.id
            item.setDevice(device)
            // The device passed on is the one the item's listener reports, not the loop variable.
            item.setOnWhitelistChangeListener { changed, whitelisted -> mPresenter.onWhitelistChanged(changed, whitelisted) }
            list.addView(item)
        }
    }

    override fun showDeviceBusy(device: Device, busy: Boolean) {
        (list.findViewWithTag<View>(device.id) as? WhitelistDeviceItemView)?.setBusy(busy)
        // Starting a change clears an earlier error, while finishing one leaves any error shown.
        if (busy) {
            error.visibility = View.GONE
        }
    }

    override fun showError(message: CharSequence) {
        // The list is left untouched, so the devices stay shown under the error.
        progress.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
        // Retrying reads the devices again; it is offered only when they could not be read.
        retry.visibility = if (list.childCount == 0) View.VISIBLE else View.GONE
    }

    companion object {
        const val ARG_HOME_ID = "Param.HomeId"

        @JvmStatic
        fun newInstance(homeId: String): WhitelistDeviceFragment {
            val fragment = WhitelistDeviceFragment()
            fragment.arguments = Bundle().apply { putString(ARG_HOME_ID, homeId) }
            return fragment
        }
    }
}
