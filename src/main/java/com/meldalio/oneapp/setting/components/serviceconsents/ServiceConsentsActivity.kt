/*
 * Shows the consents of one manageable asset, read from the serializable "EXTRA_ASSET" extra, as a
 * list the presenter fills and edits through the view contract. showConsentCards creates the
 * ItemListAdapter. showConsentGroup and updateConsentGroup then insert or remove item runs and
 * send matching change notifications. btnSave calls the presenter's onBackPressed, while btnCancel
 * and the system back key call onRetry. Two dialogs are built here: a close confirmation that
 * finishes the activity, and a per-consent revoke warning that reports accept or reject to the
 * presenter. Consent rows receive the presenter through the inner ConsentItemAdapter.
 */
package com.meldalio.oneapp.setting.components.serviceconsents

import android.content.Context
import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.core.widgets.toolbar.AppToolbar
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.setting.api.model.Consent
import com.meldalio.oneapp.setting.components.serviceconsents.elements.ConsentItemView
import net.nightwhistler.htmlspanner.HtmlSpanner
import app.resources.AppResources2
import app.resources.BaseItem
import app.resources.BaseItemAdapter
import app.resources.ComponentContainer
import app.resources.ConsentContracts2
import app.resources.ConsentIntentFactory
import app.resources.DebouncedClickListener
import javax.inject.Inject
import app.resources.ItemListAdapter
import app.resources.RatingAppDialog
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector

class ServiceConsentsActivity : BaseActivity<ConsentContracts2.ConsentActions>(), ConsentContracts2.ConsentView {

    /**
     * Null until showConsentCards runs, so the list-editing methods that use ?. do nothing before
     * then.
     */
    private var consentsAdapter: ItemListAdapter? = null

    @Inject
    lateinit var mBuilder: SettingNavigator

    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectServiceConsents(this)
        (mBuilder as ConsentIntentFactory).attachConsentView(this)
    }

    /**
     * The title uses the asset's label, falling back to its name when the label is null. The extra
     * must be an IManageableAsset, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (getToolbar() as AppToolbar).apply {
            setTitle(mLanguageService.t(
                    AppResources2.ConsentStrings.assetTitle,
                    (intent.getSerializableExtra("EXTRA_ASSET") as IManageableAsset).label
                            ?: (intent.getSerializableExtra("EXTRA_ASSET") as IManageableAsset).name
            ))
        }
        // Both buttons are wrapped in DebouncedClickListener. As wired here, btnSave goes to
        // onBackPressed and btnCancel goes to onRetry.
        findViewById<AppButton>(AppResources2.ViewIds.btnSave).apply {
            setOnClickListener(DebouncedClickListener(View.OnClickListener {
                mPresenter.onBackPressed()
            }))
        }
        findViewById<AppButton>(AppResources2.ViewIds.btnCancel).apply {
            setOnClickListener(DebouncedClickListener(View.OnClickListener {
                mPresenter.onRetry()
            }))
        }
    }

    /**
     * Sets the same title again each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        (getToolbar() as AppToolbar).apply {
            setTitle(mLanguageService.t(
                    AppResources2.ConsentStrings.assetTitle,
                    (intent.getSerializableExtra("EXTRA_ASSET") as IManageableAsset).label
                            ?: (intent.getSerializableExtra("EXTRA_ASSET") as IManageableAsset).name
            ))
        }
    }

    /**
     * super is not called, so the back key never finishes the activity itself; the presenter's
     * onRetry decides what follows.
     */
    override fun onBackPressed() {
        mPresenter.onRetry()
    }

    override fun setView() {
        setContentView(AppResources2.LayoutIds.layoutServiceConsents)
    }

    override fun getManageableAsset(): IManageableAsset {
        return intent.getSerializableExtra("EXTRA_ASSET") as IManageableAsset
    }

    /**
     * groupNoData and the scroll container always take opposite visibility: true shows the group
     * and hides the list.
     */
    override fun setConfirmVisible(visible: Boolean) {
        findViewById<Group>(AppResources2.ViewIds.groupNoData).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<NestedScrollView>(AppResources2.ViewIds.container).visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun setEnabledState(enabled: Boolean) {
        findViewById<ConstraintLayout>(AppResources2.ViewIds.footerCard).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<Group>(AppResources2.ViewIds.groupLoading).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * true puts btnSave into its loading state. false also resets its text to saveLabel.
     */
    override fun setSwitchChecked(checked: Boolean) {
        findViewById<AppButton>(AppResources2.ViewIds.btnSave).setLoading(checked)
        if (!checked) {
            findViewById<AppButton>(AppResources2.ViewIds.btnSave).setText(
                    mLanguageService.t(
                            AppResources2.ConsentStrings.saveLabel
                    )
            )
        }
    }

    /**
     * The refreshing flag is used directly as btnSave's enabled state.
     */
    override fun setRefreshing(refreshing: Boolean) {
        findViewById<AppButton>(AppResources2.ViewIds.btnSave).isEnabled = refreshing
    }

    /**
     * A new adapter is created on every call and replaces the previous one on rvConsents.
     * prepareItems is run on the passed consents list, with null as its second argument.
     */
    override fun showConsentCards(consents: ArrayList<BaseItem<*>>) {
        consentsAdapter = ItemListAdapter(ConsentItemAdapter(viewContext))
        findViewById<AppRecycler>(AppResources2.ViewIds.rvConsents).apply {
            setAdapter(consentsAdapter)
        }
        consentsAdapter?.let {
            it.items.clear()
            it.items.addAll(consents)
            ItemListAdapter.prepareItems(consents, null)
        }
    }

    /**
     * Every item equal to one in items is removed, and the remaining list is prepared again. For
     * position 5 and count 3, row 4 is refreshed and rows 5 to 7 are reported removed, then a full
     * data-set change follows.
     */
    override fun updateConsentGroup(position: Int, count: Int, items: ArrayList<BaseItem<*>>) {
        consentsAdapter?.let {
            it.items.removeAll(items)
            ItemListAdapter.prepareItems(it.items, null)
        }
        consentsAdapter?.notifyItemChanged(position - 1)
        consentsAdapter?.notifyItemRangeRemoved(position, count)
        consentsAdapter?.notifyDataSetChanged()
    }

    /**
     * Inserts items starting at position. addAll throws if position is larger than the current
     * size. For position 5 and count 3, row 4 is refreshed and rows 5 to 7 are reported inserted,
     * then a full data-set change follows.
     */
    override fun showConsentGroup(position: Int, count: Int, items: ArrayList<BaseItem<*>>) {
        consentsAdapter?.let {
            it.items.addAll(position, items)
            ItemListAdapter.prepareItems(it.items, null)
        }
        consentsAdapter?.notifyItemChanged(position - 1)
        consentsAdapter?.notifyItemRangeInserted(position, count)
        consentsAdapter?.notifyDataSetChanged()
    }

    /**
     * Only refreshes the existing adapter; it is a no-op before showConsentCards.
     */
    override fun showEmptyState() {
        consentsAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows a cancelable close confirmation: the positive button finishes the activity. No
     * negative listener is set here.
     */
    override fun hideProgress() {
        RatingAppDialog.AlertDialogBuilder(this).apply {
            isCancelable = true
            positiveText = mLanguageService.t(AppResources2.ConsentStrings.closeConfirm)
            positiveListener = View.OnClickListener {
                finish()
            }
            negativeText = mLanguageService.t(AppResources2.ConsentStrings.closeCancel)
            title = mLanguageService.t(AppResources2.ConsentStrings.closeTitle)
            message = mLanguageService.t(AppResources2.ConsentStrings.closeDescription)
        }.create().show()
    }

    /**
     * Positive reports onConsentAccepted and negative reports onConsentRejected for this consent.
     */
    override fun showConsentDetail(consent: Consent) {
        RatingAppDialog.AlertDialogBuilder(this).apply {
            isCancelable = true
            positiveText = mLanguageService.t(AppResources2.ConsentStrings.closeConfirm)
            positiveListener = View.OnClickListener {
                mPresenter.onConsentAccepted(consent)
            }
            negativeText = mLanguageService.t(AppResources2.ConsentStrings.closeCancel)
            negativeListener = View.OnClickListener {
                mPresenter.onConsentRejected(consent)
            }
            title = mLanguageService.t(AppResources2.ConsentStrings.revokeWarningTitle)
            // strong and em tags are rewritten to b and i before HtmlSpanner parses the text. A
            // null warning gives an empty message.
            message = consent.revokeWarningMessage?.let {
                val convertedString = it
                        .replace("<strong>", "<b>")
                        .replace("</strong>", "</b>")
                        .replace("<em>", "<i>")
                        .replace("</em>", "</i>")
                HtmlSpanner().fromHtml(convertedString)
            } ?: SpannedString("")
        }.create().show()
    }

    /**
     * The enabled flag applies to btnCancel.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<AppButton>(AppResources2.ViewIds.btnCancel).isEnabled = enabled
    }

    /**
     * Refreshes only the single row at position.
     */
    override fun showTab(position: Int) {
        consentsAdapter?.notifyItemChanged(position)
    }

    /**
     * Inner class so that bound consent rows can reach the activity's mPresenter. Rows of
     * consentItemViewType get a ConsentItemView, and every other type falls back to the base
     * adapter.
     */
    inner class ConsentItemAdapter(context: Context) : BaseItemAdapter(context) {
        override fun createItemView(context: Context, viewStyle: BaseItem.ViewStyle, type: Int): View {
            if (type == AppResources2.LayoutIds.consentItemViewType) return ConsentItemView(context)
            return super.createItemView(context, viewStyle, type)
        }

        override fun bindItemView(view: View?, item: BaseItem<*>?) {
            super.bindItemView(view, item)

            // A null item still goes through base binding, then returns. Only consent-type rows
            // receive the presenter, and the cast relies on createItemView having made a
            // ConsentItemView for that type.
            if (item == null)
                return

            if(item.itemType() == AppResources2.LayoutIds.consentItemViewType)
            (view as ConsentItemView).setPresenter(mPresenter)

        }
    }
}
