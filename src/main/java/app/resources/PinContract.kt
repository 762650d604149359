/*
 * Declares the contract of a PIN verification flow as nested types: the Interactor sends and
 * confirms plain or MNP PINs, the Navigator opens the entry and review screens, the Presenter
 * reacts to the view's events, and View2 shows the state. Step names the screen stage.
 */
package app.resources

import com.meldalio.oneapp.core.data.entity.Pin
import com.meldalio.oneapp.service.data.entities.service.details.MnpPin

class PinContract {

    interface Interactor : app.resources.Interactor<Presenter> {
        /**
         * Plain and MNP PINs each have their own send and confirm pair, and sending takes a retry
         * flag.
         */
        fun sendPinCode(phonePin: Pin, isRetry: Boolean)
        fun onPinConfirmed(pin: Pin)

        fun sendMnpPinCode(mnpPin: MnpPin, isRetry: Boolean)
        fun onMnpPinConfirmed(mnpPin: MnpPin)
    }

    interface Navigator : BaseCmdFactory {
        fun openPinEntry(resellerId: String, pin: Pin, resellerName: String, resellerHeadline: String, resellerContact: String, legalNote: String, resellerLegalNote: String)
        fun openPinReview(resellerId: String, pin: Pin, resellerName: String, resellerHeadline: String, resellerContact: String, legalNote: String, resellerLegalNote: String, showAddressCheck: Boolean?)
        fun openMnpPinEntry(resellerId: String, pin: MnpPin, resellerName: String, resellerHeadline: String, resellerContact: String, legalNote: String, resellerLegalNote: String)
    }

    interface Presenter : BaseView {
        /**
         * One stream per PIN kind, matching the separate handle methods below.
         */
        val mnpPinObservable: ConsentStream<MnpPin>
        val pinObservable: ConsentStream<Pin>

        fun setPhoneNumber(phoneNumber: String)
        fun formatPhoneNumber(phoneNumber: String): String

        fun start()
        fun onBackClicked()
        fun onSendCodeClicked()
        fun onEnterCodeClicked()
        fun submitCode(code: String)
        fun resendCode()

        fun handlePin(pin: Pin)
        fun handleMnpPin(pin: MnpPin)
        fun handleMnpPinWithConsent(pin: MnpPin, isAddressCheckPassed: Boolean)
        /**
         * The address-check result reaches plain PINs through updatePin and MNP PINs through
         * handleMnpPinWithConsent.
         */
        fun updatePin(pin: Pin, isAddressCheckPassed: Boolean)

        fun setLoading(loading: Boolean)
        fun setCode(code: String)
    }

    interface View2 : BaseView2<Presenter> {
        fun showLoading()
        fun hideLoading()

        val pin: Pin?
        val mnpPin: MnpPin?
        val step: Step?

        fun setTitle(title: String)
        val subtitle: String?
        val phoneNumber: String
        val countdown: Countdown?
        fun setButtonEnabled(enabled: Boolean)
        fun setProgressVisible(display: Boolean)

        fun showCodeSent()
        fun showErrorMessage(errorMessage: CharSequence)
        fun setSubmitEnabled(enabled: Boolean)
        fun setResendEnabled(enabled: Boolean)
        fun showConfirmDialog(phoneNumber: String, positiveAction: Runnable)
        val isResendAllowed: Boolean

        val code: String
        val isCodeValid: Boolean
        val codeInput: FormInput
        val codeHint: String
        val errorText: String
        val timerText: String
        fun clearCode()

        fun showReview()
        fun showNotFound()
    }

    /**
     * BottomSheetNavigator passes ENTER_CODE_STEP and REVIEW_CODE_STEP; SEND_CODE_STEP is not
     * passed there.
     */
    enum class Step {
        SEND_CODE_STEP,
        ENTER_CODE_STEP,
        REVIEW_CODE_STEP
    }

    companion object
}
