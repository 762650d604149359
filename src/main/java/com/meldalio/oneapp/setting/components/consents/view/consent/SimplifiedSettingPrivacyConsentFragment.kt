/*
 * Builds the privacy consent screen out of inflated rows, each with a checkbox, name, description,
 * an expand button and a read-more button. initPresenter injects dependencies and passes the
 * "ConsentsParam" array from the arguments to the setting builder, which binds the consents to
 * this fragment. When the presenter has saving enabled, showConsentDetail files each new row into
 * one of four grouped lists, and onActivityCreated shows the grouped list instead of the ungrouped
 * container. Otherwise the base class displays the details. Checkbox changes reach the presenter
 * through updateConsent, except on rows that are locked.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AnalyticsEvent
import app.resources.AppResources2
import app.resources.ComponentContainer
import app.resources.ConsentDialog
import app.resources.ConsentIntentFactory
import javax.inject.Inject
import app.resources.SettingsViewInjector
import app.resources.StringUtils2
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.setting.api.model.Consent
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment
import com.meldalio.oneapp.setting.components.hgwconsent.HgwItemFragment

class SimplifiedSettingPrivacyConsentFragment : BaseConsentFragment() {

    @Inject
    lateinit var mConsentSettingProvider: IConsentSettingsProvider

    // Limits the description to three lines and shows the expand button when it is longer
    private class DescriptionLineListener(private val descriptionView: TextView, private val button: AppButton, private val buttonReadMore: AppButton, private val consent: Consent) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The listener removes itself first, so it runs once, after layout has made the real line
         * count known. For example, a five-line description is cut to three lines and shows the
         * expand button. A two-line description with a URL hides the expand button and shows
         * read-more instead.
         */
        override fun onGlobalLayout() {
            this.descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            val z: Boolean = this.descriptionView.getLineCount() > 3
            if (z) {
                this.descriptionView.setMaxLines(3)
            }
            this.button.setVisibility(if (z) View.VISIBLE else View.GONE)
            // This runs after createConsentView has set read-more visibility, so it overrides that
            // choice: a truncated description hides read-more even when a URL exists.
            this.buttonReadMore.setVisibility(if (!z && this.consent.getUrl() != null) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Row creation is shared with showConsentDetail, so both paths produce identical rows.
     */
    override fun createConsentItem(consent: Consent, z: Boolean): Pair<ConsentDialog, View> {
        return this.createConsentView(consent, z)
    }

    override fun getTitleText(): CharSequence {
        return this.mLanguageService.t(AppResources2.ConsentStrings.simplifiedPrivacyDescription)
    }

    override fun getScreenTitle(): String {
        return "privacy"
    }

    /**
     * Injection runs first so that mConsentSettingProvider is set before any row is built.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectSimplifiedSettingPrivacyConsent(this)
        val settingBuilder = this.mSettingBuilder as ConsentIntentFactory
        // A fragment created without arguments fails here instead of showing an empty list.
        val arguments = this.arguments ?: throw IllegalStateException("Settings consent fragment need consent param.")
        // The cast is unchecked. A value under "ConsentsParam" that is not a Consent array fails
        // with ClassCastException at this point.
        @Suppress("UNCHECKED_CAST")
        settingBuilder.bindConsents(this, (arguments.getSerializable("ConsentsParam") as Array<Consent>).asList())
    }

    /**
     * While loading, the empty-message container is shown and the content list and viewController
     * are hidden. When loading ends, the reverse applies.
     */
    override fun setLoading(z: Boolean) {
        this.mEmptyPrivacyConsentListMessageContainer.setVisibility(if (z) View.VISIBLE else View.GONE)
        this.mContentListContainer.setVisibility(if (z) View.GONE else View.VISIBLE)
        this.viewController.setVisible(!z)
    }

    override fun showLoading() {
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(AppResources2.LayoutIds.layoutFragmentPrivacyConsent, viewGroup, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // 8 and 0 are View.GONE and View.VISIBLE. With saving enabled, the ungrouped container is
        // hidden and the grouped content list is shown, matching where showConsentDetail places
        // rows.
        requireView().findViewById<LinearLayout>(AppResources2.ViewIds.containerConsentsWithoutGrouping).visibility = if (this.mPresenter.isSaveEnabled) 8 else 0
        requireView().findViewById<LinearLayout>(AppResources2.ViewIds.containerContentList).visibility = if (this.mPresenter.isSaveEnabled) 0 else 8
    }

    /**
     * On the save-enabled path, both arguments are force-unwrapped, so a null consent or flag
     * throws NullPointerException.
     */
    override fun showConsentDetail(consent: Consent?, z: Boolean?): ConsentDialog {
        if (!this.mPresenter.isSaveEnabled) {
            return super.showConsentDetail(consent, z)
        }
        val createConsentView = this.createConsentView(consent!!, z!!)
        // The consent's group string is compared with each group name. Any unmatched or null group
        // lands in the others list. A group container is made visible only when it receives a row.
        when (consent.consentGroup) {
            Consent.ConsentGroup.TERMS_OF_SERVICE.consentGroupName -> {
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.termsAndConditionContainer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.termsAndConditionList).addView(createConsentView.second)
            }
            Consent.ConsentGroup.GDPR_STATEMENT.consentGroupName -> {
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.gdprStatementContainer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.gdprStatementList).addView(createConsentView.second)
            }
            Consent.ConsentGroup.PERSONALIZED_CONTENT.consentGroupName -> {
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.personalizedContainer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.personalizedList).addView(createConsentView.second)
            }
            else -> {
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.othersContainer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(AppResources2.ViewIds.othersList).addView(createConsentView.second)
            }
        }
        return createConsentView.first
    }

    override fun checkAllCheckboxes() {
    }

    override fun bindConsents(consents: List<Consent>) {
    }

    override fun clearSelection() {
    }

    /**
     * The z flag controls the separator and the read-more container. The row is inflated without a
     * parent, so callers must attach the returned view themselves.
     */
    override fun createConsentView(consent: Consent, z: Boolean): Pair<ConsentDialog, View> {
        val inflate = LayoutInflater.from(this.getViewContext()).inflate(AppResources2.LayoutIds.layoutConsentItem, null as ViewGroup?, false)
        val consentDialog = inflate.findViewById<AppCheckbox>(AppResources2.ViewIds.checkbox)
        val button = inflate.findViewById<AppButton>(AppResources2.ViewIds.button)
        val buttonReadMore = inflate.findViewById<AppButton>(AppResources2.ViewIds.buttonReadMore)
        val descriptionView = inflate.findViewById<TextView>(AppResources2.ViewIds.descriptionView)
        val nameView = inflate.findViewById<TextView>(AppResources2.ViewIds.nameView)
        val container = inflate.findViewById<LinearLayout>(AppResources2.ViewIds.container)
        val description = consent.getDescription()
        if (StringUtils2.isEmpty(description)) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = description
        }
        // The line count is unknown until layout, so the choice between expand and read-more is
        // deferred to DescriptionLineListener.
        descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(DescriptionLineListener(descriptionView, button, buttonReadMore, consent))
        val name = consent.getName()
        if (StringUtils2.isEmpty(name)) {
            nameView.visibility = View.GONE
        } else {
            nameView.visibility = View.VISIBLE
            nameView.text = name
        }
        inflate.findViewById<View>(AppResources2.ViewIds.separator).visibility = if (z) View.VISIBLE else View.GONE
        consentDialog.isChecked = consent.getValue()
        consentDialog.isChecked = consent.getValue()
        // Mandatory consents that are already given stay locked
        var z2 = false
        // A row is locked only when either CMS flag is on and the consent is both mandatory and
        // already granted. A mandatory consent that has not yet been given stays editable.
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            if (consent.getSimplifiedMandatory(this.mConsentSettingProvider) && consent.getValue()) {
                consentDialog.alpha = 0.5f
                consentDialog.isClickable = false
                container.isClickable = false
                z2 = true
            }
        }
        // Locked rows get neither listener, so the presenter never receives updates for them.
        if (!z2) {
            container.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    consentDialog.toggleChecked()
                }
            })
            // The lambda's z is the new checked state and shadows the method parameter.
            consentDialog.onCheckedChangeListeners.add(CompoundButton.OnCheckedChangeListener { compoundButton, z ->
                this.mPresenter.updateConsent(consent, z)
            })
        }
        buttonReadMore.setVisibility(if (consent.getUrl() != null) View.VISIBLE else View.GONE)
        // The read-more container is visible only when z is true and the consent has no URL.
        inflate.findViewById<View>(AppResources2.ViewIds.readMoreContainer).visibility = if (!z || consent.getUrl() != null) View.GONE else View.VISIBLE
        if (consent.getUrl() != null) {
            // Opening the URL is tracked as a "read_consent" event labelled with the consent name,
            // then handed to the presenter.
            buttonReadMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val event = AnalyticsEvent()
                    event.parameters.put("label", consent.getName())
                    mAnalyticsUtil.trackEvent("read_consent", event)
                    mPresenter.showMessage(consent.getUrl())
                }
            })
        }
        // The expand button calls setConsentChecked with false for this consent.
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mPresenter.setConsentChecked(consent, false)
            }
        })
        // The checkbox is returned as the ConsentDialog, paired with the row's root view.
        return Pair<ConsentDialog, View>(consentDialog, inflate)
    }

    override fun hideErrorView() {
    }

    override fun hideSaveButton() {
        // Each call adds one more HgwItemFragment view to hgwContainer.
        requireView().findViewById<FrameLayout>(AppResources2.ViewIds.hgwContainer).addView(HgwItemFragment(this.getViewContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
