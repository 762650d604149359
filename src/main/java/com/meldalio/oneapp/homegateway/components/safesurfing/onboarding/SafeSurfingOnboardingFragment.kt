/*
 * Shows a safe-surfing onboarding dialog. It inflates the layout, runs dependency injection, and
 * wires two controls: the close button dismisses the dialog, and the more-info link asks the
 * presenter to open a localized URL. mPresenter and mLanguageService come from BaseDialogFragment.
 */
package com.meldalio.oneapp.homegateway.components.safesurfing.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import app.resources.R
import app.resources.SafeSurfingOnboardingContracts
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.core.widgets.AppButton

class SafeSurfingOnboardingFragment : BaseDialogFragment<SafeSurfingOnboardingContracts.OnboardingPresenter>(),
    SafeSurfingOnboardingContracts.OnboardingView {
    @Inject
    lateinit var mBuilder: HgwComponent

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_safe_surfing_onboarding, container, false)
    }

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // mBuilder is itself filled by the inject call above, so these two calls cannot swap order
        // without hitting an uninitialized lateinit property.
        mBuilder.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppButton>(R.id.close_button).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.link_more_info).setOnClickListener {
            // The URL is read from string resources, so it can differ per language, and it is
            // passed to the presenter as a plain String.
            mPresenter.openUrl(mLanguageService.getString(R.string.safe_surfing_url).toString())
        }
    }
}
