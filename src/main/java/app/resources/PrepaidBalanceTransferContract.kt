package app.resources

import com.meldalio.oneapp.core.data.entity.Balance
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType
import io.reactivex.Observable
import java.text.NumberFormat

/**
 * Groups the presenter, interactor, router and view interfaces of the prepaid balance transfer
 * screen.
 */
class PrepaidBalanceTransferContract {

    interface PrepaidBalanceTransferPresenter : BaseView {

        fun resetForm()

        fun requestContactsPermission()

        /**
         * @return the credit currency code for the natco country and
         * the transfer settings area in CMS, relevant to this current transfer screen
         */
        fun getCurrencyCode(): String

        fun getErrorComposer(): ConsentStream<UpdatePrepaidBalanceResponse>

        fun showTransferResult(response: UpdatePrepaidBalanceResponse)

        /**
         * @return {@code true} if user is on credits mode and
         * the transfer settings area(in CMS) has set isEnabledFractionalCreditsTransfer as {@code true}
         */
        fun isFractionalCreditsEnabled(): Boolean
    }

    interface PrepaidBalanceTransferInteractor : MvpInteractor<PrepaidBalanceTransferPresenter> {

        /**
         * The presenter passes the selected balance type's key, an E.164-formatted number, and a
         * Balance holding either the credit currency code or the balance type's unit.
         */
        fun submitTransfer(balanceType: String, targetPhoneNumber: String, balance: Balance, note: String)
    }

    interface PrepaidBalanceTransferRouter : BaseCmdFactory {

        fun openContactPicker()
    }

    interface PrepaidBalanceTransferView : BaseView2<PrepaidBalanceTransferPresenter> {

        /**
         * In credit mode the amount is checked against the credit limits, and the currency code
         * replaces the balance type unit.
         */
        fun isCreditMode(): Boolean

        fun setPhoneNumber(number: String)

        fun getFieldValidator(): Countdown

        fun getAmountValidator(): Countdown

        fun showDialog()

        fun getActivityResultObservable(): Observable<ActivityResultEvent>

        fun getPhoneNumberField(): ValueChangeListener

        fun getNote(): String

        fun getValidationTarget(): FormInput

        fun setMessage(message: CharSequence)

        fun getAmountText(): String

        fun getNumberFormat(): NumberFormat

        fun getSelectedBalanceType(): BalanceType

        /**
         * Added to the form only outside credit mode.
         */
        fun getBalanceTypeField(): Validatable<BalanceType>

        fun focusInput()
    }
}
