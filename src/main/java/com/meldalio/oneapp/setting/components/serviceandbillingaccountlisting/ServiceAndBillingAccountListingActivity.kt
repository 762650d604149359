/*
 * Shows the services and billing accounts lists as pages of a ViewPager, with tabs in a
 * TabLayoutToolbar. initPresenter injects dependencies and attaches this view through the
 * navigator, and the presenter then supplies the page adapter through setPagerAdapter. onCreate
 * links the tabs to the pager and hides the tabs when both shared-disconnection and e-bill
 * management are off. It also logs page switches and can preselect a tab from the intent. On first
 * creation only, it can open the rename-service bottom sheet from intent extras. The bottomSheet
 * field always holds the last sheet shown or found by tag, which is the one dismissBottomSheet
 * closes.
 */
package com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting

import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.data.entity.FragmentInfo
import com.meldalio.oneapp.core.widgets.AppTabLayout
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet
import com.meldalio.oneapp.core.widgets.toolbar.TabLayoutToolbar
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import app.resources.ActivityHelper
import app.resources.AnalyticsEvent
import app.resources.AppResources2
import app.resources.AssetCategory
import app.resources.BottomSheetHost
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import javax.inject.Inject
import app.resources.Resources2
import app.resources.ServiceAndBillingContract
import app.resources.ServiceItem
import app.resources.ServiceRenameListener
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import app.resources.TabPagerAdapter

open class ServiceAndBillingAccountListingActivity : BaseActivity<ServiceAndBillingContract.Presenter>(),
        ServiceAndBillingContract.View, BottomSheetHost, ServiceRenameListener {

    @Inject
    lateinit var mSettingBuilder: SettingNavigator

    @Inject
    lateinit var mModuleSettingsProvider: IServiceCmsSettingsProvider

    @BindView(Resources2.IdRes.toolbar)
    lateinit var mToolbar: TabLayoutToolbar

    @BindView(Resources2.IdRes.vpViewPager)
    lateinit var mViewPager: ViewPager

    /**
     * Null until a sheet is shown or restored by the "RenameServiceTag" tag, so dismissBottomSheet
     * does nothing before then.
     */
    private var bottomSheet: AppBottomSheet? = null

    override fun setView() {
        setContentView(AppResources2.LayoutIds.layoutServiceAndBillingAccountListing)
        window.setBackgroundDrawableResource(AppResources2.DrawableIds.screenBackground)
    }

    /**
     * Injection must come first, because mSettingBuilder is lateinit and is read on the next line.
     * The cast throws if the navigator does not implement ConsentIntentFactory.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectServiceAndBillingAccountListing(this)
        (mSettingBuilder as ConsentIntentFactory).attachServiceAndBillingView(this)
    }

    override fun toolbarContentHeight(): Int {
       return resources.getDimensionPixelSize(AppResources2.ItemStrings.toolbarContentHeightRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mToolbar and mViewPager are lateinit, so they must already be bound when this runs after
        // super.onCreate.
        mToolbar.setUpTabs(mViewPager)

        // With both flags off, the tab row is hidden and the pager's top margin comes from
        // topMarginRes. The cast requires the pager's parent to use FrameLayout.LayoutParams.
        // Assigning layoutParams back makes the view apply the new margin.
        if (!mModuleSettingsProvider.getServiceSettings().isEnableSharedServiceDisconnection &&
                !mModuleSettingsProvider.getServiceSettings().isEnableEbillManagement) {
            mToolbar.hideTabs()
            mViewPager.layoutParams.also {
                (it as FrameLayout.LayoutParams).topMargin =
                        viewContext.resources.getDimensionPixelSize(AppResources2.ItemStrings.topMarginRes)
            }.also {
                mViewPager.layoutParams = it
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                //Do nothing
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //Do nothing
            }

            // Position 0 logs "Services" and 1 logs "Shared access". Any other position falls to
            // "Billing accounts", so position 2 logs "Billing accounts". The segment is always
            // "B2C".
            override fun onPageSelected(position: Int) {
                ActivityHelper.trackActivity(this@ServiceAndBillingAccountListingActivity)
                val analyticsEvent = AnalyticsEvent()
                analyticsEvent.params["segment"] = "B2C"
                when (position) {
                    0 -> analyticsEvent.params["tab"] = "Services"
                    1 -> analyticsEvent.params["tab"] = "Shared access"
                    else -> analyticsEvent.params["tab"] = "Billing accounts"
                }
                mLazyLoadAnalyticsUtil.get().trackEvent("switch_tab_on_services_and_billing_accounts", analyticsEvent)
            }
        })

        val intent = intent

        // A missing extra yields null, so the comparison with true is false. Only BILLING_ACCOUNT
        // with e-bill management on selects the tab at index 1, and the !! requires that tab to
        // exist.
        if ((intent.getSerializableExtra("EXTRA_TAB") as AssetCategory?)?.let {
                    it == AssetCategory.BILLING_ACCOUNT &&
                            mModuleSettingsProvider.getServiceSettings().isEnableEbillManagement
                } == true) {
            mToolbar.findViewById<AppTabLayout>(Resources2.IdRes.tabLayout)
                   .getTabAt(1)!!.select()
        }

        // After recreation the sheet fragment is restored by the fragment manager, so it is looked
        // up by tag to keep dismissBottomSheet working.
        bottomSheet = supportFragmentManager.findFragmentByTag("RenameServiceTag") as? AppBottomSheet
        // Skipped when state is restored, so a recreated activity does not open a second sheet
        // over the restored one.
        if (savedInstanceState == null) intent.extras?.let { bundle ->
            if (bundle.containsKey("OPEN_BOTTOM_SHEET_SERVICE_AND_BILLING_ACCOUNT")) {
                // Only the value "rename_service" opens the sheet. A missing id or category key
                // passes null, and true marks it as opened with predefined data.
                if (bundle.getString("OPEN_BOTTOM_SHEET_SERVICE_AND_BILLING_ACCOUNT") == "rename_service") {
                    val serviceId = bundle.let {
                        if (it.containsKey("EXTRA_RENAME_SERVICE_ID")) {
                            it.getString("EXTRA_RENAME_SERVICE_ID")
                        } else null
                    }
                    val serviceCategory = bundle.let {
                        if (it.containsKey("EXTRA_RENAME_SERVICE_CATEGORY")) {
                            it.getSerializable("EXTRA_RENAME_SERVICE_CATEGORY") as ServiceItem?
                        } else null
                    }
                    showRenameServiceSheet(serviceId, serviceCategory, true)
                }
            }
        }
    }

    override fun setPagerAdapter(adapter: TabPagerAdapter) {
        mViewPager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        mViewPager.offscreenPageLimit = 1;
    }

    /**
     * The sheet is built from the fragment's class name and arguments, not the instance itself.
     * The new sheet replaces the bottomSheet field and uses the same tag that onCreate looks up.
     */
    private fun showRenameServiceSheet(aliasName: String?, serviceItem: ServiceItem?, openWithPredefinedData: Boolean?) {
        val fragment = mPresenter.createRenameServiceFragment(aliasName, serviceItem, openWithPredefinedData)
        bottomSheet = AppBottomSheet.Builder().apply {
            fragmentInfo = FragmentInfo(fragment.javaClass.name, fragment.arguments)
            icon = AppResources2.DrawableIds.renameServiceIcon
            title = mLanguageService.t(AppResources2.ConsentStrings.renameServiceTitle)
            showCloseButton = true
        }.build()
        bottomSheet?.show(supportFragmentManager, "RenameServiceTag")
    }

    override fun dismissBottomSheet() {
        bottomSheet?.dismiss()
    }

    /**
     * Called through the view contract or rename listener with openWithPredefinedData false,
     * unlike the intent path in onCreate, which passes true.
     */
    override fun openRenameService(aliasName: String?, serviceItem: ServiceItem?) {
        showRenameServiceSheet(aliasName, serviceItem, false)
    }

    /**
     * When mAppBottomSheet (not the bottomSheet field) is added, the error also appears inside it
     * for 5000 ms. The activity-level alert below is shown in every case.
     */
    override fun showErrorMessage() {
        if ((mAppBottomSheet?.isAdded) == true) {
            mAppBottomSheet?.alertManager?.showAlert(
                    mLanguageService.t(AppResources2.ConsentStrings.errorMessage),
                    5000L
            )
        }
        mAlertManager?.showAlert(
                mLanguageService.t(AppResources2.ConsentStrings.errorMessage),
                5000L
        )
    }
}
