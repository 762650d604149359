/*
 * Shows the detail screen for one gateway product's consents, reading the product, asset and
 * from-settings flag from the launching intent. initPresenter injects the navigator and passes the
 * activity to it, cast as a consent factory, for binding. onCreate fills the toolbar from the
 * product name and routes submit taps to the presenter. The presenter then drives the screen
 * through the remaining methods. It appends consent rows, toggles the empty, footer and progress
 * areas, sets the submit state, asks for revoke confirmation and checks rows by position.
 */
package com.meldalio.oneapp.setting.components.hgwconsent.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources.AppResources2
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import app.resources.HgwDetailContract
import app.resources.HgwDetailPresenter
import app.resources.NameFormatter
import app.resources.RatingAppDialog
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.setting.components.hgwconsent.detail.components.HgwConsentItemView
import javax.inject.Inject

class HgwDetailActivity : BaseActivity<HgwDetailContract.Presenter>(), HgwDetailContract.View {

    @Inject lateinit var mBuilder: SettingNavigator

    /**
     * mBuilder is read only after injection has filled it.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector)
                .injectHgwDetail(this)
        (mBuilder as ConsentIntentFactory).bindDetailView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (toolbar as ServiceDetailsToolbar).setupContactDetails(object : ContactDisplayView.ContactDetails {
            override fun getFormattedName(nameFormatter: NameFormatter?) = phoneNumber
            override fun getLabel() = phoneNumber
            // Reads the product extra on every call; if the extra is missing, the cast throws.
            override fun getPhoneNumber() = (intent.getSerializableExtra("EXTRA_PRODUCT") as HgwProductMapping).name.toString()
            override fun getBundleResId() = 0
            override fun getCategoryIconResId() = null
            override fun getIconResId() = AppResources2.DrawableIds.HGW_ICON
            override fun hideContactBookInformation() = true
        })
        (findViewById<AppButton>(AppResources2.ViewIds.SUBMIT_BUTTON)).setOnClickListener { mPresenter.onSubmitClicked() }
    }

    override fun toolbarContentHeight(): Int {
        return resources.getDimensionPixelSize(AppResources2.ItemStrings.TOOLBAR_HEIGHT)
    }

    override fun setView() {
        setContentView(AppResources2.LayoutIds.HGW_DETAIL)
    }

    override fun getAsset() = intent.getSerializableExtra("EXTRA_ASSET") as IManageableAsset

    /**
     * A missing flag counts as false.
     */
    override fun isFromSettings() = intent.getBooleanExtra("EXTRA_FROM_SETTINGS", false)

    override fun addConsentItem(view: HgwConsentItemView, multipleUrlView: ViewGroup) {
        // Each row shares the activity's presenter, which must be an HgwDetailPresenter or the
        // cast throws.
        view.setPresenter(mPresenter as HgwDetailPresenter)
        view.setMultipleUrlView(multipleUrlView)
        // Rows are appended in call order, so a row's child index here is the index
        // isConsentChecked later uses.
        findViewById<LinearLayout>(AppResources2.ViewIds.CHECKBOX_CONTAINER).addView(view)
    }

    override fun setListEmptyVisible(isVisible: Boolean) {
        // The empty notice and the checkbox list always take opposite visibility, so only one of
        // them shows at a time.
        findViewById<LinearLayout>(AppResources2.ViewIds.CONTAINER_LIST_EMPTY).visibility =
                if (isVisible) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(AppResources2.ViewIds.CHECKBOX_CONTAINER).visibility =
                if (isVisible) View.GONE else View.VISIBLE
    }

    override fun setFooterVisible(isVisible: Boolean) {
        findViewById<FrameLayout>(AppResources2.ViewIds.FOOTER_CARD).visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(isVisible: Boolean) {
        findViewById<FrameLayout>(AppResources2.ViewIds.PROGRESS_BAR).visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setSubmitLoading(isVisible: Boolean) {
        findViewById<AppButton>(AppResources2.ViewIds.SUBMIT_BUTTON).setLoading(isVisible)
        // When loading ends, the label is set again to the translated submit text, so the button
        // shows it once the loading state clears.
        if (!isVisible) {
            findViewById<AppButton>(AppResources2.ViewIds.SUBMIT_BUTTON).text = mLanguageService.t(
                    AppResources2.ConsentStrings.SUBMIT)
        }
    }

    override fun getProduct() =
            intent.getSerializableExtra("EXTRA_PRODUCT") as HgwProductMapping

    override fun showRevokeConfirmation(okRunnable: Runnable) {
        val builder = RatingAppDialog.AlertDialogBuilder(viewContext)
        builder.positiveButtonText = mLanguageService.t(AppResources2.ConsentStrings.REVOKE_CONFIRM_BUTTON)
        // Only the confirm button runs okRunnable; the cancel button has no listener set here.
        builder.positiveButtonListener = View.OnClickListener { okRunnable.run() }
        builder.negativeButtonText = mLanguageService.t(AppResources2.ConsentStrings.REVOKE_CANCEL_BUTTON)
        builder.title = mLanguageService.t(AppResources2.ConsentStrings.REVOKE_ALERT_TITLE)
        builder.message = mLanguageService.t(AppResources2.ConsentStrings.REVOKE_ALERT_DESCRIPTION)
        builder.build().show()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        (findViewById<AppButton>(AppResources2.ViewIds.SUBMIT_BUTTON)).isEnabled = isEnabled
    }

    // True when the checkbox at the given position differs from the given state.
    override fun isConsentChecked(index: Int, isChecked: Boolean): Boolean {
        // An index outside the container's children makes getChildAt return null, and this cast
        // then throws.
        val item: HgwConsentItemView = findViewById<LinearLayout>(AppResources2.ViewIds.CHECKBOX_CONTAINER).getChildAt(index) as HgwConsentItemView

        // Example: a checked box with isChecked true returns false, and with isChecked false it
        // returns true.
        return item.findViewById<AppCheckbox>(AppResources2.ViewIds.CHECKBOX).checked != isChecked
    }

}
