/*
 * Holds the shared base for the setup's one-button sheets and the help sheet built on it. The base
 * inflates hgw_setup_sheet, routes its button to onButtonClicked and fills the three texts in
 * showTexts. Each subclass injects itself in initPresenter, attaches to the component and decides
 * what the button does.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.MvpPresenter
import app.resources.R
import app.resources.RouterSetupContract
import javax.inject.Inject

/**
 * A sheet of the setup: a title, a text and one button (hgw_setup_sheet).
 */
abstract class SetupSheetFragment<P : MvpPresenter> : BaseMvpFragment<P>(), RouterSetupContract.SheetView<P> {

    /**
     * Only the subclasses' initPresenter fills this, through injection, before calling attach on
     * it.
     */
    @Inject
    lateinit var mBuilder: HgwComponent

    /**
     * Runs for every tap on the sheet's single button.
     */
    abstract fun onButtonClicked()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_setup_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.hgw_setup_sheet_button).setOnClickListener { onButtonClicked() }
    }

    override fun showTexts(title: CharSequence, text: CharSequence, button: CharSequence) {
        val root = requireView()
        root.findViewById<TextView>(R.id.hgw_setup_sheet_title).text = title
        root.findViewById<TextView>(R.id.hgw_setup_sheet_text).text = text
        // The button's label comes from the same call as the title and text, so all three change
        // together.
        root.findViewById<TextView>(R.id.hgw_setup_sheet_button).text = button
    }
}

/**
 * The setup's help sheet: how to join the router's Wi-Fi.
 */
class SetupBottomSheetFragment : SetupSheetFragment<RouterSetupContract.SetupHelpActions>(), RouterSetupContract.SetupHelpView {

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    /**
     * On the help sheet, the button leads on to checking the manual.
     */
    override fun onButtonClicked() = mPresenter.onCheckManualClicked()
}
