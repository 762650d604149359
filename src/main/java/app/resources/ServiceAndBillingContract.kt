package app.resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The services and billing accounts listing: a tab for the services, one for shared access and one
 * for the billing accounts, and the renaming of a service in a bottom sheet.
 */
class ServiceAndBillingContract {

    interface View : BaseView2<Presenter>, BottomSheetHost, ServiceRenameListener {
        fun getSupportFragmentManager(): FragmentManager

        fun setPagerAdapter(adapter: TabPagerAdapter)

        fun showErrorMessage()
    }

    interface Presenter : BaseView {
        /**
         * The renaming form of a service; with predefined data it opens filled with the alias and
         * category it was given.
         */
        fun createRenameServiceFragment(aliasName: String?, serviceItem: ServiceItem?, openWithPredefinedData: Boolean?): Fragment
    }

    interface Router : BaseCmdFactory {
        fun createServicesFragment(): Fragment

        fun createSharedAccessFragment(): Fragment

        fun createBillingAccountsFragment(): Fragment

        fun createRenameServiceFragment(aliasName: String?, serviceItem: ServiceItem?, openWithPredefinedData: Boolean): Fragment
    }
}
