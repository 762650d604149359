/*
 * A bottom sheet that shows one consent passed in its arguments: a description, an optional button
 * linking to the consent document, and the consent name as the toolbar title. initPresenter
 * injects the fields and binds the navigator, and onViewCreated then reads the CMS flag that
 * chooses the description. Clicking the link button records two analytics events and then asks the
 * presenter to open the consent URL.
 */
package com.meldalio.oneapp.setting.components.readmoredetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.AnalyticsEvent
import app.resources.AppResources2
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import javax.inject.Inject
import app.resources.Resources2
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import app.resources.StringUtils2
import app.resources.TextViewUtils
import app.resources.WebSettingsContracts.WebSettingsActions
import app.resources.WebSettingsContracts.WebSettingsView
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.setting.api.model.Consent

class ReadMoreBottomSheetFragment : BaseMvpFragment<WebSettingsActions>(),
    WebSettingsView {

    @Inject
    lateinit var mBuilder: SettingNavigator

    @Inject // inject cms settings
    lateinit var mSettingCmsSettingsProvider: ISettingCmsSettingsProvider

    /**
     * Injection must come before bind, because mBuilder is lateinit and is unset until
     * injectReadMoreBottomSheet fills it. Both casts throw if the container or navigator does not
     * implement the expected type.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectReadMoreBottomSheet(this)
        (mBuilder as ConsentIntentFactory).bind(this)
    }

    /**
     * Reads the arguments again on each access; a missing "Extra.Consent" makes the non-null cast
     * throw.
     */
    private val consent: Consent
        get() {
            return arguments?.getSerializable("Extra.Consent") as Consent
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(AppResources2.layout.readMoreBottomSheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region cms settings
        val settingSettings = mSettingCmsSettingsProvider.getSettingSettings()
        // When this flag is on, the description is consent.agreeText. When it is off, it is a
        // localized text chosen by consent.mandatory: a mandatory consent gets mandatoryAgreeText
        // and an optional one gets optionalAgreeText.
        val consentThirdVersionEnabled = settingSettings.isConsentThirdVersionEnabled
        var descriptionText: String? = if (consentThirdVersionEnabled) consent.agreeText else ""
        val descriptionTextNew: String = if (!consentThirdVersionEnabled) {
            (if (consent.mandatory) mLanguageService.getText(AppResources2.string.mandatoryAgreeText) else
                mLanguageService.getText(AppResources2.string.optionalAgreeText)).toString()
        } else
            ""
        descriptionText = if (consentThirdVersionEnabled) descriptionText else descriptionTextNew

        val descriptionView: TextView = requireView().findViewById(AppResources2.id.descriptionView)
        // A null or empty description, such as an absent agreeText with the flag on, hides the
        // view.
        if (StringUtils2.isNullOrEmpty(descriptionText)) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = descriptionText
        }

        val linkButton: AppButton = requireView().findViewById(AppResources2.id.linkButton)
        // The button exists only for consents with a URL; without one it stays GONE and no
        // listener is attached.
        linkButton.visibility =
            if (consent.url != null) View.VISIBLE else View.GONE
        if (consent.url != null) {
            linkButton.text = mLanguageService.getText(AppResources2.string.readConsentLinkText, consent.name)
            linkButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The onboarding extra decides which screen consent_document_clicked is
                    // tracked under. A missing extra counts as false and gives "Settings".
                    val screen = if (arguments?.getBoolean("Extra.IsOnboarding") == true) "Onboarding" else "Settings"
                    val documentEvent = AnalyticsEvent.create()
                    documentEvent.params.put("label", consent.name)
                    documentEvent.params.put("consent_id", consent.id)
                    // "yes" only when the sheet was opened from onboarding and the presenter
                    // reports the feature enabled; every other case gives "no".
                    documentEvent.params.put(
                        "first_onboarding",
                        if (arguments?.getBoolean("Extra.IsOnboarding") == true && mPresenter.isFeatureEnabled()) "yes" else "no"
                    )
                    mLazyLoadAnalyticsUtil.get().track(screen, "consent_document_clicked", documentEvent)
                    val readEvent = AnalyticsEvent()
                    readEvent.params.put("label", consent.name)
                    readEvent.params.put(
                        "first_onboarding",
                        if (arguments?.getBoolean("Extra.IsOnboarding") == true && mPresenter.isFeatureEnabled()) "yes" else "no"
                    )
                    // read_consent is always tracked under "Onboarding", whichever screen is used
                    // for the first event.
                    mLazyLoadAnalyticsUtil.get().track("Onboarding", "read_consent", readEvent)
                    mPresenter?.openUrl(consent.url)
                }
            })
        }

        val toolbar = requireView().findViewById<AppFullBottomSheetToolbar>(AppResources2.id.toolbar)
        val title = consent.name
        val titleView = toolbar.findChildViewById<SingleLineTextView>(Resources2.id.toolbarTitle)
        TextViewUtils.setText(titleView, title)
        // Asks for a new layout pass so the toolbar is measured again with the new title text.
        toolbar.requestLayout()
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener) {
        requireView().findViewById<AppFullBottomSheetToolbar>(AppResources2.id.toolbar)
            .setNavigationOnClickListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
