package app.resources

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment
import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.services.ManageableAssetsFragment

/**
 * The pages of the services and billing accounts listing: the services of the profile and the renaming form of one, and for the
 * shared access and billing accounts, which belong to the services feature that this
 * program does not hold, the app's not-implemented page naming what it stands for.
 */
class ServiceAndBillingRouter(context: Context) : BaseRouter(context), ServiceAndBillingContract.Router {

    override fun createServicesFragment(): Fragment = ManageableAssetsFragment()

    override fun createSharedAccessFragment(): Fragment = notImplemented("Shared access")

    override fun createBillingAccountsFragment(): Fragment = notImplemented("Billing accounts")

    override fun createRenameServiceFragment(aliasName: String?, serviceItem: ServiceItem?, openWithPredefinedData: Boolean): Fragment =
            RenameServiceFragment.newInstance(aliasName, serviceItem)

    private fun notImplemented(feature: String): Fragment {
        val fragment = NotImplementedFragment()
        fragment.arguments = Bundle().apply { putString(NotImplementedActivity.EXTRA_COMPONENT_NAME, feature) }
        return fragment
    }
}
