/*
 * A full-screen activity that shows one consent passed in its intent, with a description, an
 * optional link button to the consent document and the consent name as the title. initPresenter
 * injects the fields and binds the navigator. onCreate chooses the description from an intent flag
 * and a CMS flag, and onResume sets the title. The link button records two analytics events and
 * then opens the consent URL through the presenter.
 */
package com.meldalio.oneapp.setting.components.readmoredetailactivity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.resources.AnalyticsEvent
import app.resources.AppResources2
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import javax.inject.Inject
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import app.resources.StringUtils2
import app.resources.WebNavigationContracts.WebNavigationActions
import app.resources.WebNavigationContracts.WebNavigationView
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.setting.api.model.Consent

class ReadMoreDetailActivity : BaseActivity<WebNavigationActions>(),
    WebNavigationView {

    @Inject
    lateinit var mBuilder: SettingNavigator

    @Inject // inject cms settings
    lateinit var mSettingCmsSettingsProvider: ISettingCmsSettingsProvider

    /**
     * mBuilder is lateinit, so injectReadMoreDetail must run before the cast and bind. Either cast
     * throws on a mismatched type.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectReadMoreDetail(this)
        (mBuilder as ConsentIntentFactory).bind(this)
    }

    override fun setView() {
        setContentView(AppResources2.layout.readMoreDetail)
    }

    private val consent: Consent
        get() {
            // A missing "Extra.Consent" extra makes the non-null cast throw on any access.
            return intent?.getSerializableExtra("Extra.Consent") as Consent
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //region cms settings
        val settingSettings = mSettingCmsSettingsProvider.getSettingSettings()
        val consentThirdVersionEnabled = settingSettings.isConsentThirdVersionEnabled
        var descriptionText: String? = if (consentThirdVersionEnabled) consent.agreeText else ""

        // With "Extra.ShowDescriptionAlways" set, consent.description is shown no matter what the
        // CMS flag says. Both branches look up the same view; only the chosen text differs.
        val descriptionView: TextView =
            if (intent?.getBooleanExtra("Extra.ShowDescriptionAlways", false) == true) {
                descriptionText = consent.description
                findViewById(AppResources2.id.descriptionView)
            } else {
                val descriptionTextNew: String = if (!consentThirdVersionEnabled) {
                    if (consent.mandatory) mLanguageService.getText(
                        AppResources2.string.mandatoryConsentText,
                        consent.name
                    ).toString() else consent.description
                } else
                    ""
                descriptionText = if (consentThirdVersionEnabled) descriptionText else descriptionTextNew
                findViewById(AppResources2.id.descriptionView)
            }

        // Any empty result hides the view, for example an optional consent with no description
        // while the flag is off.
        if (StringUtils2.isNullOrEmpty(descriptionText)) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = descriptionText
        }
        val linkButton: AppButton = findViewById(AppResources2.id.linkButton)
        linkButton.visibility =
            if (consent.url != null) View.VISIBLE else View.GONE
        if (consent.url != null) {
            linkButton.text = mLanguageService.getText(AppResources2.string.readConsentLinkText, consent.name)
            linkButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A missing onboarding extra defaults to false, so the document click is
                    // tracked under "Settings".
                    val screen =
                        if (intent?.getBooleanExtra("Extra.IsOnboarding", false) == true) "Onboarding" else "Settings"
                    val documentEvent = AnalyticsEvent.create()
                    documentEvent.params.put("label", consent.name)
                    documentEvent.params.put("consent_id", consent.id)
                    documentEvent.params.put(
                        "first_onboarding",
                        if (intent?.getBooleanExtra("Extra.IsOnboarding", false) == true && mPresenter.isEnabled()) "yes" else "no"
                    )
                    mLazyLoadAnalyticsUtil.get().track(screen, "consent_document_clicked", documentEvent)
                    val readEvent = AnalyticsEvent()
                    readEvent.params.put("label", consent.name)
                    readEvent.params.put(
                        "first_onboarding",
                        if (intent?.getBooleanExtra("Extra.IsOnboarding", false) == true && mPresenter.isEnabled()) "yes" else "no"
                    )
                    // read_consent is always tracked under "Onboarding", even when the activity
                    // was opened from settings.
                    mLazyLoadAnalyticsUtil.get().track("Onboarding", "read_consent", readEvent)
                    mPresenter?.openUrl(consent.url)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the title again each time the activity resumes, from the consent in the current
        // intent.
        toolbar.setTitle(consent.name)
    }

    companion object
}
