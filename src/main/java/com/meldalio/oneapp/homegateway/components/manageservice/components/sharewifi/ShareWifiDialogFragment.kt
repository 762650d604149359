/*
 * createView builds the views. The data comes from the arguments: the SSID under this dialog's own
 * key, and the password and WLAN id under keys owned by FixedInternetHgwHeaderPresenter, which
 * newInstance copies from the given bundle. The presenter moves the dialog between loading, the
 * network shown with its share action, and an error. Close dismisses directly, without involving
 * the presenter.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.sharewifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.FixedInternetHgwHeaderPresenter
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.ShareWifiContract
import com.meldalio.oneapp.core.base.BaseDialogFragment
import javax.inject.Inject

/**
 * Shares the home's Wi-Fi: shows the network's name and password and sends its Wi-Fi code to the
 * app the customer picks.
 */
class ShareWifiDialogFragment : BaseDialogFragment<ShareWifiContract.Presenter>(), ShareWifiContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    private lateinit var ssid: TextView
    private lateinit var password: TextView
    private lateinit var progress: View
    private lateinit var error: TextView
    private lateinit var share: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.hgw_share_wifi_dialog, container, false)
        view.findViewById<TextView>(R.id.share_wifi_title).text = mLanguageService.t(R.string.shareWifiTitle)
        ssid = view.findViewById(R.id.share_wifi_ssid)
        password = view.findViewById(R.id.share_wifi_password)
        progress = view.findViewById(R.id.share_wifi_progress)
        error = view.findViewById(R.id.share_wifi_error)
        share = view.findViewById(R.id.share_wifi_share)
        share.text = mLanguageService.t(R.string.shareWifiLabel)
        share.setOnClickListener { mPresenter.onShareClicked() }
        val close = view.findViewById<TextView>(R.id.share_wifi_close)
        close.text = mLanguageService.t(R.string.shareWifiClose)
        // Dismissal here is not reported to the presenter.
        close.setOnClickListener { dismiss() }
        return view
    }

    override fun getSsid(): String? = arguments?.getString(ARG_SSID)

    /**
     * These keys belong to FixedInternetHgwHeaderPresenter, so they must match the ones it puts
     * into the info bundle.
     */
    override fun getPassword(): String? = arguments?.getString(FixedInternetHgwHeaderPresenter.SHARE_WIFI_PASSWORD)

    override fun getWLanId(): String? = arguments?.getString(FixedInternetHgwHeaderPresenter.SHARE_WIFI_WLAN_ID)

    /**
     * Hiding share while loading stops it from being pressed before the network is known.
     */
    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
        share.visibility = View.GONE
    }

    override fun showWifi(ssid: String, password: String) {
        progress.visibility = View.GONE
        this.ssid.text = mLanguageService.t(R.string.shareWifiName, ssid)
        this.password.text = mLanguageService.t(R.string.shareWifiPassword, password)
        // An empty password hides its row, while the name row is shown in every case.
        this.password.visibility = if (password.isEmpty()) View.GONE else View.VISIBLE
        share.visibility = View.VISIBLE
    }

    /**
     * An error hides share, but the name and password rows keep whatever they showed before.
     */
    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        share.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_SSID = "ShareWifi.Ssid"

        /** [info] holds the rest of the dialog's arguments (see FixedInternetHgwHeaderPresenter.buildShareWifiInfo). */
        @JvmStatic
        fun newInstance(ssid: String?, info: Bundle): ShareWifiDialogFragment {
            val fragment = ShareWifiDialogFragment()
            // Bundle(info) copies the given entries, so putting the SSID in does not change the
            // caller's bundle. Any ARG_SSID entry already in info is overwritten.
            val arguments = Bundle(info)
            arguments.putString(ARG_SSID, ssid)
            fragment.arguments = arguments
            return fragment
        }
    }
}
