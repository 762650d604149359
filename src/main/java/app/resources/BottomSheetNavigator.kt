/*
 * Turns PIN navigation requests into full bottom-sheet fragments: each method asks the service
 * builder for a fragment and hands it to the inherited fragment callback. Plain PIN entry and
 * review share one builder method and differ only in the step they pass; MNP PINs use a separate
 * builder method and only open the entry step.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.core.data.entity.Pin
import com.meldalio.oneapp.service.data.entities.service.details.MnpPin

class BottomSheetNavigator(context: Context, private val serviceBuilder: ServiceBuilder) : BaseRouter(context), PinContract.Navigator {

    override fun openPinEntry(resellerId: String, pin: Pin, resellerName: String, resellerHeadline: String, resellerContact: String, legalNote: String, resellerLegalNote: String) {
        // Entry passes null for the address-check flag, which only the review call supplies.
        mFragmentCallback.openFullBottomSheetFragment(serviceBuilder.providePinFragment(resellerId, PinContract.Step.ENTER_CODE_STEP, pin, resellerName, resellerHeadline, resellerContact, legalNote, resellerLegalNote, null))
    }

    override fun openMnpPinEntry(resellerId: String, pin: MnpPin, resellerName: String, resellerHeadline: String, resellerContact: String, legalNote: String, resellerLegalNote: String) {
        mFragmentCallback.openFullBottomSheetFragment(serviceBuilder.provideMnpPinFragment(resellerId, PinContract.Step.ENTER_CODE_STEP, pin, resellerName, resellerHeadline, resellerContact, legalNote, resellerLegalNote))
    }

    override fun openPinReview(resellerId: String, pin: Pin, resellerName: String, resellerHeadline: String, resellerContact: String, legalNote: String, resellerLegalNote: String, showAddressCheck: Boolean?) {
        mFragmentCallback.openFullBottomSheetFragment(serviceBuilder.providePinFragment(resellerId, PinContract.Step.REVIEW_CODE_STEP, pin, resellerName, resellerHeadline, resellerContact, legalNote, resellerLegalNote, showAddressCheck))
    }

}
