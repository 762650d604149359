/*
 * Shows the step for a failed connection and hands its two buttons, retry and checking the manual,
 * to the presenter. The presenter can read isNotFound to pick a case and pushes the title, message
 * and both button labels back through showTexts. initPresenter injects the component and attaches
 * this view to it. showTexts uses requireView, so it may only run while the view exists.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.connectionfailed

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
import javax.inject.Inject

/**
 * The setup step shown when the home could not be made: why, and how to go on.
 */
class ConnectionFailedFragment : BaseFragment<RouterSetupContract.ConnectionFailedActions>(), RouterSetupContract.ConnectionFailedView {

    @Inject
    lateinit var mBuilder: HgwComponent

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // mBuilder is only usable after the injection on the line above, so attach must follow it.
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_setup_connection_failed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clicks are only forwarded, and the presenter decides where retry and the manual
        // lead.
        view.findViewById<View>(R.id.hgw_setup_failed_retry).setOnClickListener { mPresenter.onRetryClicked() }
        view.findViewById<View>(R.id.hgw_setup_failed_manual).setOnClickListener { mPresenter.onCheckManualClicked() }
    }

    /**
     * False when the fragment has no arguments or the flag is absent, so only an explicit true
     * under EXTRA_NOT_FOUND selects the not-found case.
     */
    override fun isNotFound(): Boolean = arguments?.getBoolean(EXTRA_NOT_FOUND) ?: false

    override fun showTexts(title: CharSequence, message: CharSequence, retry: CharSequence, manual: CharSequence) {
        // requireView throws before onCreateView and after the view is destroyed, so texts must
        // arrive while the view exists.
        val root = requireView()
        root.findViewById<TextView>(R.id.hgw_setup_failed_title).text = title
        root.findViewById<TextView>(R.id.hgw_setup_failed_message).text = message
        root.findViewById<TextView>(R.id.hgw_setup_failed_retry).text = retry
        root.findViewById<TextView>(R.id.hgw_setup_failed_manual).text = manual
    }

    companion object {
        /**
         * Arguments key read by isNotFound.
         */
        const val EXTRA_NOT_FOUND = "Param.NotFound"
    }
}
