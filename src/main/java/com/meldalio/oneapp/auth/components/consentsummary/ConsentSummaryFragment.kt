/*
 * Shows a consent summary screen and forwards the user's actions to its presenter: confirm goes to
 * onConfirm, and link taps in the intro text go to openUrl through UrlClickListener. The presenter
 * reads its inputs from the fragment arguments through the view methods: the onboarding flag, the
 * privacy-flow flag and a serialized array of Consent. One analytics event is logged each time the
 * view is created. Back presses and closeScreen both finish the hosting activity rather than
 * popping the fragment.
 */
package com.meldalio.oneapp.auth.components.consentsummary

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar
import com.meldalio.oneapp.setting.api.model.Consent
import app.resources.AnalyticsEvent
import com.meldalio.oneapp.core.base.BaseFragment
import app.resources.ConsentIntentFactory
import app.resources.ConsentsContract
import app.resources.CoreR
import app.resources.HtmlTextSpanner
import app.resources.Logger
import app.resources.ServiceLocator
import app.resources.SettingsR
import app.resources.SettingsViewInjector
import javax.inject.Inject

class ConsentSummaryFragment : BaseFragment<ConsentsContract.ConsentsPresenter>(), ConsentsContract.ConsentsView {

    /**
     * Argument keys: two booleans for the onboarding and privacy-flow flags, and a serialized
     * Array of Consent under PRIVACY.
     */
    companion object ParamConsents {
        const val IS_ON_BOARDING = "ParamConsents.IsOnBoarding"
        const val IS_PRIVACY_CONSENT = "ParamConsents.IsPrivacyConsent"
        const val PRIVACY = "ParamConsents.Privacy"
    }

    @Inject
    internal lateinit var mBuilder: ConsentIntentFactory

    override fun initPresenter() {
        (ServiceLocator.get() as SettingsViewInjector).injectConsentSummary(this)
        // Must follow injection, since mBuilder is lateinit.
        mBuilder.build(this)
    }

    override fun getSummaryImageView(): View {
        return requireView().findViewById<ImageView>(SettingsR.id.imageConsentSummary)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(SettingsR.layout.consentSummary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SubmitButton>(SettingsR.id.submitButton).setOnClickListener {
            mPresenter.onConfirm()
        }
        // The translated intro text has its links turned into spans in the link colour, and each
        // click is routed to UrlClickListener.
        requireView().findViewById<TextView>(SettingsR.id.description).text =
                HtmlTextSpanner.spanLinks(mLanguageService.t(SettingsR.string.introductionDescription),
                        UrlClickListener(this),
                        false,
                        ContextCompat.getColor(viewContext, SettingsR.color.link))
        // Without LinkMovementMethod the spans would be drawn but taps on them would not reach the
        // click listener.
        requireView().findViewById<TextView>(SettingsR.id.description).movementMethod = LinkMovementMethod.getInstance()
        // The safe call skips this when the layout has no toolbar.
        requireView().findViewById<OnboardingToolbar>(CoreR.id.toolbar)?.setNavigationOnClickListener(null)
        // first_onboarding is "yes" only when the onboarding argument is true and the presenter
        // reports privacy enabled; missing arguments count as false.
        mLazyLoadAnalyticsUtil.get().logEvent("Consent Customize Screen", AnalyticsEvent().apply {
            params.put("first_onboarding",
                    if ((arguments?.getBoolean(IS_ON_BOARDING, false) ?: false) && mPresenter.isPrivacyEnabled()) "yes" else "no")
        })
    }

    /**
     * Replaces the base class's screen logging with a plain log line.
     */
    override fun logScreenName() {
        Logger.log("prevent screen log from base")
    }

    override fun setLoading(loading: Boolean) {
        // Progress is 1 while loading and 0 otherwise.
        requireView().findViewById<SubmitButton>(SettingsR.id.submitButton).setProgress(if (loading) 1 else 0)
    }

    override fun isOnboarding() = arguments?.getBoolean(IS_ON_BOARDING, false) ?: false

    override fun isPrivacyFlow() = arguments?.getBoolean(IS_PRIVACY_CONSENT, false) ?: false

    /**
     * With no arguments or no PRIVACY entry this returns an empty list; every element is cast to
     * Consent, so any other element type throws ClassCastException.
     */
    override fun getConsents(): List<Consent> =
            ((arguments?.getSerializable(PRIVACY) ?: emptyArray<Consent>()) as Array<*>)
                    .map { it as Consent }

    override fun getTitleText(): CharSequence = mLanguageService.t(SettingsR.string.summaryTitle)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets UrlClickListener reach the presenter; the nullable return lets the caller use a safe
     * call.
     */
    internal fun presenter(): ConsentsContract.ConsentsPresenter? = mPresenter
}
