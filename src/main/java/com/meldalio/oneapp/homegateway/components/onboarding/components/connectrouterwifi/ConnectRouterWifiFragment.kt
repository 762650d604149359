/*
 * Shows the step that asks the user to join the router's Wi-Fi and forwards its confirm and help
 * buttons to the presenter. The presenter reads the sid, the product id and the product name from
 * the hosting activity's intent, each as an empty string when absent. It then drives the screen
 * through showTexts and showLoading. While loading, the progress view is visible and the confirm
 * button is disabled, so it cannot be pressed again until loading ends.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.connectrouterwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.RouterSetupContract
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity
import javax.inject.Inject

/**
 * The setup step that asks the user to join the router's Wi-Fi; once joined, the home is made.
 */
class ConnectRouterWifiFragment : BaseFragment<RouterSetupContract.ConnectRouterWifiActions>(), RouterSetupContract.ConnectRouterWifiView {

    @Inject
    lateinit var mBuilder: HgwComponent

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_setup_connect_wifi, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same button view also gets its label in showTexts and is enabled or disabled in
        // showLoading.
        view.findViewById<View>(R.id.hgw_setup_connect_button).setOnClickListener { mPresenter.onConnectedClicked() }
        view.findViewById<View>(R.id.hgw_setup_connect_help).setOnClickListener { mPresenter.onHelpClicked() }
    }

    /**
     * Reads the host activity's intent, not the fragment's arguments; requireActivity throws if
     * the fragment is not attached.
     */
    override fun getSid(): String = requireActivity().intent.getStringExtra(HgwComponent.EXTRA_SID) ?: ""

    override fun getHgwProductId(): String = requireActivity().intent.getStringExtra(HgwComponent.EXTRA_HGW_PRODUCT_ID) ?: ""

    /**
     * The key is defined on OnboardingActivity, the activity whose intent carries these extras.
     */
    override fun getProductName(): String = requireActivity().intent.getStringExtra(OnboardingActivity.EXTRA_PRODUCT_NAME) ?: ""

    override fun showTexts(title: CharSequence, description: CharSequence, button: CharSequence, help: CharSequence) {
        val root = requireView()
        root.findViewById<TextView>(R.id.hgw_setup_connect_title).text = title
        root.findViewById<TextView>(R.id.hgw_setup_connect_text).text = description
        root.findViewById<TextView>(R.id.hgw_setup_connect_button).text = button
        root.findViewById<TextView>(R.id.hgw_setup_connect_help).text = help
    }

    override fun showLoading(loading: Boolean) {
        // Unlike showTexts, a missing view is ignored here, so a loading update that arrives after
        // the view is gone does nothing.
        val root = view ?: return
        root.findViewById<View>(R.id.hgw_setup_connect_progress).visibility = if (loading) View.VISIBLE else View.GONE
        // showLoading(true) makes the progress visible and disables the button; showLoading(false)
        // hides the progress and enables the button again.
        root.findViewById<View>(R.id.hgw_setup_connect_button).isEnabled = !loading
    }
}
