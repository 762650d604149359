/*
 * Shows the screen for a setup left before its end and forwards its continue and quit buttons to
 * the presenter. OnboardingActivity.isInterruptedShown tests whether the container holds this
 * fragment type, which tells whether this screen is up. The presenter supplies the title, the
 * message and both button labels through showTexts, and that call needs the view to exist.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.setupinterrupted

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
 * Asks, when the user leaves the setup before its end, whether to go on or to set up later.
 */
class SetupInterruptedFragment : BaseFragment<RouterSetupContract.SetupInterruptedActions>(), RouterSetupContract.SetupInterruptedView {

    @Inject
    lateinit var mBuilder: HgwComponent

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // The injection on the line above fills mBuilder before attach uses it.
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_setup_interrupted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Neither button closes anything here; the presenter decides what continuing and quitting
        // do.
        view.findViewById<View>(R.id.hgw_setup_interrupted_continue).setOnClickListener { mPresenter.onContinueClicked() }
        view.findViewById<View>(R.id.hgw_setup_interrupted_quit).setOnClickListener { mPresenter.onQuitClicked() }
    }

    override fun showTexts(title: CharSequence, message: CharSequence, resume: CharSequence, quit: CharSequence) {
        val root = requireView()
        root.findViewById<TextView>(R.id.hgw_setup_interrupted_title).text = title
        root.findViewById<TextView>(R.id.hgw_setup_interrupted_message).text = message
        // The continue button's label is the argument named resume.
        root.findViewById<TextView>(R.id.hgw_setup_interrupted_continue).text = resume
        root.findViewById<TextView>(R.id.hgw_setup_interrupted_quit).text = quit
    }
}
