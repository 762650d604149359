/*
 * Builds the privacy step of the simplified consent flow: one row per consent, each with a
 * checkbox, a title, a subtitle that may be cut short, a "read more" button and an optional
 * document link. The inherited consent machinery calls createConsentView for each consent.
 * Optional rows report checkbox changes to the presenter through updateConsent, while mandatory
 * rows are locked. The consents come from a serialized array in the fragment arguments, which
 * initPresenter passes on. CMS settings decide whether the bottom accept button appears and
 * whether the toolbar navigation listener is attached.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.setting.api.model.Consent
import com.meldalio.oneapp.setting.components.consents.view.BaseSimplifiedConsentFragment
import app.resources.AnalyticsEvent
import app.resources.AppResources2.ConsentStrings
import app.resources.AppResources2.LayoutIds
import app.resources.AppResources2.ViewIds
import app.resources.ComponentContainer
import app.resources.ConsentDialog
import app.resources.FormInput
import javax.inject.Inject
import app.resources.ConsentIntentFactory
import app.resources.SettingsViewInjector
import app.resources.TextViewUtils

class SimplifiedPrivacyConsentFragment : BaseSimplifiedConsentFragment() {

    /**
     * Holds only the checkboxes of non-mandatory consents, in the order their rows are built.
     */
    private val checkboxes = mutableListOf<AppCheckbox>()

    @Inject
    lateinit var mConsentSettingProvider: IConsentSettingsProvider

    @BindView(ViewIds.BOTTOM_BUTTON)
    lateinit var mAcceptSelectedButton: SubmitButton

    companion object {

        /**
         * Argument keys: the consent key must hold an Array of Consent, and the onboarding key a
         * Boolean.
         */
        private const val EXTRA_CONSENT = "SimplifiedPrivacyConsentFragment.Extras.Consent"
        private const val EXTRA_IS_ON_BOARDING = "SimplifiedPrivacyConsentFragment.Extras.IsOnBoarding"
    }

    override fun getAcceptSelectedButton(): FormInput {
        return mAcceptSelectedButton
    }

    override fun getCheckboxContainer(): LinearLayout {
        // Looked up on every call, so requireView throws if called while no view exists.
        return requireView().findViewById(ViewIds.CHECKBOX_CONTAINER)
    }

    override fun getScrollView(): NestedScrollView {
        return requireView().findViewById(ViewIds.SCROLL_VIEW)
    }

    override fun onLoadingStarted() {}

    override fun onConsentsLoaded(consents: List<Consent>) {}

    override fun onEmptyStateCleared() {}

    override fun onSaveCompleted() {}

    override fun onContentShown() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.FRAGMENT_SIMPLIFIED_PRIVACY_CONSENT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the third-version flag off, the button is GONE and takes no layout space.
        mAcceptSelectedButton.visibility =
                if (mSettingCmsSettingsProvider.settingSettings.isConsentThirdVersionEnabled)
                    View.VISIBLE
                else
                    View.GONE
    }

    override fun isOnBoarding(): Boolean {
        // A missing arguments bundle and a missing key both give false.
        return arguments?.getBoolean(EXTRA_IS_ON_BOARDING, false) ?: false
    }

    override fun createConsentView(consent: Consent, showDivider: Boolean): Pair<ConsentDialog, View> {
        val inflater = LayoutInflater.from(viewContext)
        // Inflated without a parent, so the caller must attach the returned view itself.
        val consentView = inflater.inflate(LayoutIds.CONSENT_ITEM, null, false)

        val checkbox = consentView.findViewById<AppCheckbox>(ViewIds.CHECKBOX)
        val readMore = consentView.findViewById<AppButton>(ViewIds.READ_MORE)
        val title = consentView.findViewById<TextView>(ViewIds.TITLE)
        val subtitle = consentView.findViewById<TextView>(ViewIds.SUBTITLE)
        val consentButton = consentView.findViewById<AppButton>(ViewIds.LINK)
        val consentContainer = consentView.findViewById<LinearLayout>(ViewIds.CONSENT_CONTAINER)

        checkbox.isChecked = consent.value
        // A mandatory row still shows the stored value but is dimmed and cannot be toggled. It
        // gets no listener, so the presenter never receives updates for it.
        if (consent.getSimplifiedMandatory(mConsentSettingProvider)) {
            checkbox.isClickable = false
            checkbox.alpha = 0.5f
            consentContainer.isClickable = false
        } else {
            checkboxes.add(checkbox)

            // Tapping anywhere on the row toggles the box, which fires the listener below with the
            // new state.
            consentContainer.setOnClickListener { checkbox.toggle() }
            checkbox.onCheckedChangeListeners.add(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                mPresenter?.updateConsent(consent, isChecked)
            })
        }

        // This is only the starting state; the layout listener below may hide the link again.
        consentButton.visibility = if (consent.url == null) View.GONE else View.VISIBLE
        if (consent.url != null) {
            consentButton.text = mLanguageService.translate(ConsentStrings.READ_CONSENT_FORMAT, consent.name)
            consentButton.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val documentViewEvent = AnalyticsEvent.create()
                    documentViewEvent.params.put("label", consent.name)
                    // This is "yes" only when the onboarding argument is true and the presenter
                    // exists and is read-only. A null presenter gives "no".
                    documentViewEvent.params.put("first_onboarding", if (isOnBoarding() && mPresenter?.isReadOnly() == true) "yes" else "no")
                    mLazyLoadAnalyticsUtil.get().trackEvent("consent_document_view", documentViewEvent)

                    val readConsentEvent = AnalyticsEvent()
                    readConsentEvent.params.put("label", consent.name)
                    readConsentEvent.params.put("first_onboarding", if (isOnBoarding() && mPresenter?.isReadOnly() == true) "yes" else "no")
                    mLazyLoadAnalyticsUtil.get().trackServiceEvent(
                        mPresenter?.getServiceId(),
                        "read_consent",
                        readConsentEvent
                    )

                    // The presenter receives the document URL only after both analytics events are
                    // sent.
                    mPresenter?.showMessage(consent.url)
                }

            })

        }

        val divider = consentView.findViewById<View>(ViewIds.DIVIDER)
        divider.visibility = if (showDivider)
            View.VISIBLE
        else
            View.GONE

        readMore.setOnClickListener {
            mPresenter?.setConsentChecked(consent, isOnBoarding())
        }
        // A null name falls back to agreeText, so title and subtitle can then show the same text.
        TextViewUtils.setText(title, consent.name ?: consent.agreeText)
        TextViewUtils.setText(subtitle, consent.agreeText)

        // lineCount is only valid after layout, so truncation is decided in the first layout pass
        // and the listener then removes itself. For example, a subtitle wrapping to 5 lines is
        // capped at 3 lines, shows "read more" and hides the link even when a url exists. At 2
        // lines, "read more" is hidden and the link shows only if url is non-null.
        subtitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                subtitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val shouldShowMore = subtitle.lineCount > 3
                if (shouldShowMore) {
                    subtitle.maxLines = 3
                }
                readMore.visibility = if (shouldShowMore) View.VISIBLE else View.GONE
                consentButton.visibility = if (shouldShowMore || consent.url == null) View.GONE else View.VISIBLE
            }
        })

        // Tracked once per row built, so a list of 4 consents sends this screen event 4 times.
        val customizeScreenEvent = AnalyticsEvent()
        customizeScreenEvent.params.put("first_onboarding", if (isOnBoarding() && mPresenter?.isReadOnly() == true) "yes" else "no")
        mLazyLoadAnalyticsUtil.get().trackScreen("Consent Customize Screen", customizeScreenEvent)

        // The checkbox serves as the ConsentDialog half of the pair.
        return Pair(checkbox, consentView)
    }

    /**
     * Injection runs first so that injected fields exist before the builder is initialized with
     * this fragment and the argument consents.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectSimplifiedPrivacyConsent(this)
        (mSettingBuilder as ConsentIntentFactory).initialize(this, getConsents())
    }

    override fun logScreenName() {
        getConsents().forEach {
            it.id
        }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun setToolbarNavigationListener(listener: View.OnClickListener?) {
        val toolbar = requireView().findViewById<AppFullBottomSheetToolbar>(ViewIds.TOOLBAR)

        // The first matching branch wins. Navigation is cleared when the simplified flag is on and
        // the consent setting asks to skip the summary (a null setting counts as not skipping), or
        // when the third-version flag is on. Otherwise the given listener is attached.
        when {
            mSettingCmsSettingsProvider.settingSettings.isSimplifiedConsentEnabled &&
                    (mConsentSettingProvider.getConsentSetting()?.skipConsentSummaryScreen() == true) -> {
                toolbar.setNavigationOnClickListener(null)
            }

            mSettingCmsSettingsProvider.settingSettings.isConsentThirdVersionEnabled -> {
                toolbar.setNavigationOnClickListener(null)
            }
            else -> {
                toolbar.setNavigationOnClickListener(listener)
            }
        }
    }

    private fun getConsents(): List<Consent> {
        // Missing arguments or a missing key give an empty list. A stored value that is not an
        // array, or an element that is not a Consent, throws ClassCastException.
        val consents = (arguments?.getSerializable(EXTRA_CONSENT) ?: arrayOf<Consent>()) as Array<*>
        return consents.map { it as Consent }
    }

    override fun getScreenName(): String {
        // A fixed name, independent of the arguments or the onboarding state.
        return "privacy"
    }
}
