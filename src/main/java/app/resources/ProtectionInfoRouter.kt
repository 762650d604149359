/*
 * Opens the protection-info screen as a bottom sheet: the builder supplies a fragment for the
 * given title and description, which is cast to Fragment and handed to the fragment callback.
 */
package app.resources

import android.content.Context
import androidx.fragment.app.Fragment
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder

class ProtectionInfoRouter(context: Context, private val homeGatewayBuilder: IHomeGatewayBuilder) :
        BaseRouter(context), ProtectionInfoContract.Router {

    override fun openProtectionInfo(title: CharSequence, description: CharSequence) {
        mFragmentCallback.openBottomSheetFragment(homeGatewayBuilder.provideProtectionInfoFragment(title,description,false) as Fragment)
    }
}
