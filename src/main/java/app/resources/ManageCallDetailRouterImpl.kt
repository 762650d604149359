/*
 * Routes the call-detail screen: it hands a bottom sheet built by serviceBuilder to
 * mFragmentCallback, and starts the system contact picker for a result.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

class ManageCallDetailRouterImpl(context: Context, private val serviceBuilder: BenefitsServiceBuilder) : ContextNavigator(context), ManageCallDetailContract.ManageCallDetailRouter {

    override fun openRuleBottomSheet(requestCode: Int, phoneNumber: String, serviceName: String, serviceStateRule: ServiceStateRule, service: VasService?, presenter: BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter>) {
        // The builder's argument order is presenter, rule, phone number, service name, service,
        // request code, which differs from this method's parameter order.
        mFragmentCallback.openBottomSheetFragment(serviceBuilder.provideBottomSheet(presenter, serviceStateRule, phoneNumber, serviceName, service, requestCode))
    }

    override fun pickContact(requestCode: Int) {
        try {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            // The MIME type is set to phone content so the picker returns phone entries.
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

            (mContext as BaseActivity<*>).startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // This also catches a failed cast when mContext is not a BaseActivity; the error is
            // only logged and no picker result will arrive.
            ErrorLogger.log(e)
        }
    }

}
