/*
 * Builds the listing's tab pager once, on creation, from the router's fragments and the CMS
 * service settings, and forwards rename requests to the router. Tabs are added in the order
 * services, shared access, billing accounts, so positions shift when a flag is off.
 */
package app.resources

import androidx.fragment.app.Fragment
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider

/**
 * Fills the tabs of the listing: the services always, shared access when the CMS lets shared
 * services be disconnected and the billing accounts when it enables e-bill management.
 */
class ServiceAndBillingPresenter(
        view: ServiceAndBillingContract.View,
        router: ServiceAndBillingContract.Router,
        private val languageService: LanguageService,
        private val settingsProvider: IServiceCmsSettingsProvider
) : BasePresenter<ServiceAndBillingContract.View, ServiceAndBillingContract.Router, Any?>(view, router),
        ServiceAndBillingContract.Presenter {

    override fun onCreate() {
        super.onCreate()
        val settings = settingsProvider.getServiceSettings()
        val adapter = TabPagerAdapter(mView.getSupportFragmentManager())
        adapter.addPage(languageService.getString(AppResources2.ConsentStrings.servicesTab), mRouter.createServicesFragment())
        // With shared disconnection off but e-bill management on, billing accounts becomes the
        // second tab.
        if (settings.isEnableSharedServiceDisconnection) {
            adapter.addPage(languageService.getString(AppResources2.ConsentStrings.sharedAccessTab), mRouter.createSharedAccessFragment())
        }
        if (settings.isEnableEbillManagement) {
            adapter.addPage(languageService.getString(AppResources2.ConsentStrings.billingAccountsTab), mRouter.createBillingAccountsFragment())
        }
        mView.setPagerAdapter(adapter)
    }

    /**
     * A null flag counts as false, since the router takes a non-null Boolean.
     */
    override fun createRenameServiceFragment(aliasName: String?, serviceItem: ServiceItem?, openWithPredefinedData: Boolean?): Fragment =
            mRouter.createRenameServiceFragment(aliasName, serviceItem, openWithPredefinedData == true)
}
