/*
 * Routes the prepaid transfer screen to the system contact picker, filtered to phone entries. The
 * picker is started for result with request code 1 from the hosting BaseActivity.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import com.meldalio.oneapp.core.base.BaseActivity

class ContactPicker(context: Context,private val dependency: TransferDataIntents):ContextNavigator(context),PrepaidBalanceTransferContract.PrepaidBalanceTransferRouter {

    /**
     * Opens the contact picker for a phone number.
     */
    override fun openContactPicker() {

        try {
            val contactPickerIntent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )
            contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            (mContext as BaseActivity<*>).startActivityForResult(contactPickerIntent, 1)

        } catch (e:Exception) {
            // Any failure is logged instead of thrown, including a context that is not a
            // BaseActivity.
            ErrorLogger.log(e)
        }

    }
}
