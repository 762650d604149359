/*
 * The home id and an optional SSID come from the arguments through getHomeId and getSsid. On save,
 * the typed name and password go to the presenter. The presenter then calls showSaving and
 * afterwards showSaved or showError. Saving disables the save button, so it cannot be pressed
 * again until one of those two outcomes re-enables it.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfservicesecurity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.SelfServiceSecurityContract
import javax.inject.Inject

/**
 * The home Wi-Fi's security, managed by the customer: the network's name and a new password,
 * saved to the home gateway.
 */
class SelfServiceSecurityFragment : BaseMvpFragment<SelfServiceSecurityContract.Presenter>(), SelfServiceSecurityContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    private lateinit var name: EditText
    private lateinit var password: EditText
    private lateinit var save: TextView
    private lateinit var progress: View
    private lateinit var message: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // This runs after injection, since mBuilder is lateinit and unset until then.
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.hgw_self_service_security, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.wifi_security_title).text = mLanguageService.t(R.string.wifiSecurityTitle)
        name = view.findViewById(R.id.wifi_security_name)
        password = view.findViewById(R.id.wifi_security_password)
        save = view.findViewById(R.id.wifi_security_save)
        progress = view.findViewById(R.id.wifi_security_progress)
        message = view.findViewById(R.id.wifi_security_message)
        name.hint = mLanguageService.t(R.string.wifiNameHint)
        password.hint = mLanguageService.t(R.string.wifiPasswordHint)
        save.text = mLanguageService.t(R.string.wifiSecuritySave)
        // The fields are read at click time, so an empty name or password is passed on as an empty
        // string.
        save.setOnClickListener { mPresenter.onSaveClicked(name.text.toString(), password.text.toString()) }
    }

    /**
     * A missing home id becomes an empty string, while a missing SSID stays null.
     */
    override fun getHomeId(): String = arguments?.getString(HgwComponent.EXTRA_HOME_ID) ?: ""

    override fun getSsid(): String? = arguments?.getString(ARG_SSID)

    override fun showNetworkName(name: String) {
        // setText replaces whatever the user has typed in the name field.
        this.name.setText(name)
    }

    override fun showSaving() {
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
        save.isEnabled = false
    }

    /**
     * After a success, the password is cleared and the name is kept, so the next save needs the
     * password typed again.
     */
    override fun showSaved(message: CharSequence) {
        progress.visibility = View.GONE
        save.isEnabled = true
        password.setText("")
        this.message.text = message
        this.message.visibility = View.VISIBLE
    }

    /**
     * Unlike showSaved, an error keeps the typed password so the user can press save again.
     */
    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        save.isEnabled = true
        this.message.text = message
        this.message.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_SSID = "SelfServiceSecurity.Ssid"

        @JvmStatic
        fun newInstance(homeId: String, ssid: String?): SelfServiceSecurityFragment {
            val fragment = SelfServiceSecurityFragment()
            val arguments = Bundle()
            arguments.putString(HgwComponent.EXTRA_HOME_ID, homeId)
            arguments.putString(ARG_SSID, ssid)
            fragment.arguments = arguments
            return fragment
        }
    }
}
