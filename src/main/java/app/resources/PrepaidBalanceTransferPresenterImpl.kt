/*
 * Drives a prepaid balance transfer screen: onCreate builds the phone and amount validation rules,
 * joins them into mForm, and sends a transfer through the interactor each time that form emits
 * true. Amount rules and the submitted unit depend on credit mode: credits use CMS credit limits
 * and a currency code, while other modes use per-type Data, Voice or SMS limits and the selected
 * type's unit. Contact selection is a two-step flow: requestContactsPermission opens the picker
 * through the router once READ_CONTACTS is granted, and the activity-result subscription reads the
 * chosen number back into the view. resetForm and showTransferResult work on the mForm assigned in
 * onCreate, so onCreate must run before them.
 */
package app.resources

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.provider.ContactsContract
import androidx.fragment.app.FragmentActivity
import app.resources.PrepaidBalanceTransferContract.PrepaidBalanceTransferInteractor
import app.resources.PrepaidBalanceTransferContract.PrepaidBalanceTransferPresenter
import app.resources.PrepaidBalanceTransferContract.PrepaidBalanceTransferRouter
import app.resources.PrepaidBalanceTransferContract.PrepaidBalanceTransferView
import com.meldalio.oneapp.core.data.entity.Balance
import com.meldalio.oneapp.coreinterface.data.enums.OrderStatus
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType
import io.reactivex.schedulers.Schedulers

/**
 * The CMS settings supply transfer limits and currency settings, and the environment supplies the
 * natco country code for currency codes. The phone tool formats numbers for sending and for
 * display, and the string resolver builds every validation and result message.
 */
class PrepaidBalanceTransferPresenterImpl(view: PrepaidBalanceTransferView, interactor: PrepaidBalanceTransferInteractor,
                                          router: PrepaidBalanceTransferRouter, private val cmsSettings: IServiceCmsSettings,
                                          private val environment: AppEnvironment, private val permissionHelper: PermissionHelper,
                                          private val stringResolver: LanguageService, private val phoneNumberTool: PhoneNumberTool)
    : BasePresenter<PrepaidBalanceTransferView, PrepaidBalanceTransferRouter, PrepaidBalanceTransferInteractor>(
        view, router, interactor), PrepaidBalanceTransferPresenter {

    /**
     * The work runs in this order: set the validator rules, build mForm, subscribe to it and to
     * activity results, then schedule the input focus.
     */
    override fun onCreate() {
        super.onCreate()

        val fieldsValidatorCollection = FormValidator.builder()
                .build()
        // An empty phone field reports the "required" message; a non-empty, non-numeric one
        // reports the "invalid" message.
        mView.getFieldValidator().setRules(StringRules.satisfy(CommonRules.NOT_EMPTY, stringResolver.resolve(R.string.phone_number_required))
                .and(CommonRules.IS_NUMBER, stringResolver.resolve(R.string.phone_number_invalid)))
        // The returned collection is extended at the mForm assignment below, so the phone
        // validator comes first in the form.
        val form = fieldsValidatorCollection.add(mView.getFieldValidator())

        val amountField = mView.getAmountValidator();
        // The limits and messages are read from CMS once here, so later CMS changes do not reach
        // this form until onCreate runs again. Values are checked with the view's NumberFormat,
        // and each message embeds its limit and the currency code.
        if (mView.isCreditMode()) {
            val transferSettings = cmsSettings.getPrepaidBalanceTransfer()
            amountField.setRules(StringRules.satisfy(CommonRules.NOT_EMPTY, stringResolver.resolve(R.string.credits_required))
                    .and(CommonRules.atLeast(transferSettings.minCreditsTransferLimit, mView.getNumberFormat()), stringResolver.resolve(R.string.credits_min_error, transferSettings.minCreditsTransferLimit, getCurrencyCode()))
                    .and(CommonRules.atMost(transferSettings.maxCreditsTransferLimit, mView.getNumberFormat()), stringResolver.resolve(R.string.credits_max_error, transferSettings.maxCreditsTransferLimit, getCurrencyCode())))
        } else {
            val transferSettings = cmsSettings.getPrepaidBalanceTransfer()
            // The Data, Voice and SMS limit groups are all built now, but each one is guarded by a
            // predicate that reads the selected balance type. Switching the type therefore changes
            // which limits apply without rebuilding the rules.
            amountField.setRules(StringRules.satisfy(CommonRules.NOT_EMPTY, stringResolver.resolve(R.string.amount_required))
                    .or(StringRules.`when`(object : StringPredicate() {
                        override fun test(obj: String): Boolean {
                            // The entered text (obj) is ignored; only the balance type selected at
                            // evaluation time decides whether this group applies.
                            return BalanceType.Data == mView.getSelectedBalanceType()
                        }
                    }).and(CommonRules.atLeast(transferSettings.minDataTransferLimit, mView.getNumberFormat()),
                            stringResolver.resolve(R.string.min_limit_error, transferSettings.minDataTransferLimit, stringResolver.resolve(BalanceType.Data.stringResId)))
                            .and(CommonRules.atMost(transferSettings.maxDataTransferLimit, mView.getNumberFormat()),
                                    stringResolver.resolve(R.string.max_limit_error, transferSettings.maxDataTransferLimit, stringResolver.resolve(BalanceType.Data.stringResId)))
                            .and(StringRules.`when`(object : StringPredicate() {
                                override fun test(obj: String): Boolean {
                                    return BalanceType.Voice == mView.getSelectedBalanceType()
                                }
                            }).and(CommonRules.atLeast(transferSettings.minVoiceTransferLimit, mView.getNumberFormat()),
                                    stringResolver.resolve(R.string.min_limit_error, transferSettings.minVoiceTransferLimit, stringResolver.resolve(BalanceType.Voice.stringResId)))
                                    .and(CommonRules.atMost(transferSettings.maxVoiceTransferLimit, mView.getNumberFormat()),
                                            stringResolver.resolve(R.string.max_limit_error, transferSettings.maxVoiceTransferLimit, stringResolver.resolve(BalanceType.Voice.stringResId))))
                            .and(StringRules.`when`(object : StringPredicate() {
                                override fun test(obj: String): Boolean {
                                    return BalanceType.SMS == mView.getSelectedBalanceType()
                                }
                            }).and(CommonRules.atLeast(transferSettings.minSmsTransferLimit, mView.getNumberFormat()),
                                    stringResolver.resolve(R.string.min_limit_error, transferSettings.minSmsTransferLimit, stringResolver.resolve(BalanceType.SMS.stringResId)))
                                    .and(CommonRules.atMost(transferSettings.maxSmsTransferLimit, mView.getNumberFormat()),
                                            stringResolver.resolve(R.string.max_limit_error, transferSettings.maxSmsTransferLimit, stringResolver.resolve(BalanceType.SMS.stringResId)))))
            )
        }

        // The amount validator is bound to the phone number field, and results are reported to the
        // view's validation target.
        mForm = form.add(mView.getAmountValidator().bind(mView.getPhoneNumberField()))
                .withTarget(mView.getValidationTarget())

        // The balance type selector is validated only outside credit mode, because only that mode
        // reads the selected type's unit when submitting.
        if (!mView.isCreditMode()) {
            mForm.add(mView.getBalanceTypeField())
        }

        // Only true emissions reach the subscriber, and the dialog is shown before the values are
        // read. The !! throws if asObservable returns null.
        mCompositeDisposable.add(mForm.asObservable()!!
                .filter { v -> v }
                .doOnNext { mView.showDialog() }
                .subscribe({ ignored ->
                    val balanceType = mView.getSelectedBalanceType().getKey()
                    // The number is taken from the phone field validator's value and converted to
                    // E.164 before it is sent.
                    val phoneNumber = phoneNumberTool.formatE164(mView.getFieldValidator().value)
                    // The amount text is parsed with parseDouble, not with the view's NumberFormat
                    // that the validation rules use.
                    val amount = java.lang.Double.parseDouble(mView.getAmountText())
                    // For example, in credit mode the Balance carries the CMS currency code; with
                    // Data selected it carries BalanceType.Data's unit.
                    val currencyCode = if (mView.isCreditMode()) getCurrencyCode() else mView.getSelectedBalanceType().getUnit()
                    val note = mView.getNote()

                    mInteractor.submitTransfer(balanceType, phoneNumber, Balance(amount, currencyCode), note)
                }, {
                    // Errors from the stream are only logged, and the user gets no message.
                    Logger.warn("PrepaidBalanceTransferPresenter : " + it.message)
                }))

        // Results from other request codes, and non-OK results, are ignored.
        mCompositeDisposable.add(mView.getActivityResultObservable().subscribe { activityResultEvent ->
            if (activityResultEvent.requestCode == REQUEST_CONTACT) {
                if (activityResultEvent.resultCode == Activity.RESULT_OK) {
                    try {
                        // The !! on the URI below sits inside the try, so a result without a URI
                        // is logged, not propagated.
                        val contactUri = activityResultEvent.data.data
                        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        // Only the phone number column is requested, and a null cursor skips the
                        // update.
                        val cursor = mView.getViewContext().contentResolver.query(contactUri!!, projection, null, null, null)
                        cursor?.run {
                            try {
                                // The return of moveToFirst is not checked. On an empty cursor
                                // getString can throw; finally closes the cursor first, and the
                                // outer catch logs the error.
                                moveToFirst()
                                val numberColumnIndex = getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                val mobileNumber = getString(numberColumnIndex)
                                mView.setPhoneNumber(mobileNumber)
                            } finally {
                                close()
                            }
                        }
                    } catch (e: Exception) {
                        Logger.log(e)
                    }
                }
            }
        })

        // Focus the input once the configured delay has passed
        Handler().postDelayed({ mView.focusInput() }, mView.getViewContext().resources.getInteger(R.integer.input_focus_delay).toLong())
    }

    /**
     * Resets the form built in onCreate.
     */
    override fun resetForm() {
        mForm.reset()
    }

    /**
     * The helper's requested set gets READ_CONTACTS, and a one-shot listener for that permission
     * is subscribed before the request is sent.
     */
    @SuppressLint("CheckResult")
    override fun requestContactsPermission() {
        permissionHelper.requestedPermissions.add(Manifest.permission.READ_CONTACTS)
        mCompositeDisposable.add(permissionHelper.permissionResults
                .filter { result -> result.permission == Manifest.permission.READ_CONTACTS }
                .take(1)
                .subscribe({ result ->
                    Logger.log("Permission ${result.permission} granted ${result.granted}")
                    // The permission is removed from the requested set whether it was granted or
                    // denied, and the picker opens only when granted.
                    permissionHelper.requestedPermissions.remove(Manifest.permission.READ_CONTACTS)
                    if (result.granted) {
                        mRouter.openContactPicker()
                    }

                }, { throwable ->
                    Logger.log("Error while requesting Permission")
                    Logger.logError(throwable)
                }))

        // The view context must be a FragmentActivity, or this cast throws ClassCastException.
        permissionHelper.requestPermissions(mView.getViewContext() as FragmentActivity)
    }

    /**
     * The factory is reset before each call, so every caller gets a composer created from fresh
     * state, running on the io scheduler with the "Action.ResetHost" action.
     */
    override fun getErrorComposer(): ConsentStream<UpdatePrepaidBalanceResponse> {
        NetworkErrorComposerFactory.reset()
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), Action("Action.ResetHost"))
    }

    /**
     * For example, a CONFIRMED response with a transfer cost resolves transfer_confirmed_with_cost
     * with "amount unit", the formatted number and "cost unit". Statuses other than CONFIRMED,
     * IN_PROGRESS and CANCELLED leave an empty message.
     */
    override fun showTransferResult(response: UpdatePrepaidBalanceResponse) {
        val phoneNumberToDisplay = phoneNumberTool.formatInternational(response.getTargetId(), null, null)
        var message: CharSequence = when (response.status) {
            OrderStatus.CONFIRMED -> if (response.transferCost != null)
                stringResolver.resolve(R.string.transfer_confirmed_with_cost,
                        "${response.transferAmountValue} ${getUnitLabel(response.transferAmount.units)}",
                        phoneNumberToDisplay,
                        "${response.transferCostValue} ${getUnitLabel(response.transferCost!!.units)}")
            else
                stringResolver.resolve(R.string.transfer_confirmed, "${response.transferAmountValue} ${getUnitLabel(response.transferAmount.units)}", phoneNumberToDisplay)

            OrderStatus.IN_PROGRESS -> stringResolver.resolve(R.string.transfer_in_progress, "${response.transferAmountValue} ${getUnitLabel(response.transferAmount.units)}", phoneNumberToDisplay)
            OrderStatus.CANCELLED -> stringResolver.resolve(R.string.transfer_cancelled, "${response.transferAmountValue} ${getUnitLabel(response.transferAmount.units)}", phoneNumberToDisplay)
            else -> ""
        }

        // The message is set before the form errors are cleared, so the fields show no stale
        // errors beside the result.
        mView.setMessage(message)
        mForm.clearErrors()
    }

    /**
     * The unit is compared with the Data, SMS and Voice units in that order, and 0 marks "no
     * match". For example, the SMS unit gives the resolved SMS label, while any unmatched unit,
     * such as a currency, falls back to the credit currency code.
     */
    private fun getUnitLabel(unit: String): String {
        var unitLabelResId = 0
        if (unit == BalanceType.Data.unit) {
            unitLabelResId = BalanceType.Data.stringResId
        } else if (unit == BalanceType.SMS.unit) {
            unitLabelResId = BalanceType.SMS.stringResId
        } else if (unit == BalanceType.Voice.unit) {
            unitLabelResId = BalanceType.Voice.stringResId
        }

        return if (unitLabelResId == 0)
            BalanceType.Credit.getCurrencyCode(environment.natcoCountryCode, cmsSettings.getPrepaidBalanceTransfer().getCurrencyCode())
        else
            stringResolver.resolve(unitLabelResId).toString()
    }

    /**
     * Outside credit mode this returns false whatever the CMS flag says.
     */
    override fun isFractionalCreditsEnabled(): Boolean {
        val prepaidBalanceTransfer = cmsSettings.getPrepaidBalanceTransfer()
        return if (mView.isCreditMode()) prepaidBalanceTransfer.isEnabledFractionalCreditsTransfer() else false;
    }

    /**
     * The currency code is derived from the natco country code and the CMS currency setting, the
     * same way getUnitLabel builds its fallback.
     */
    override fun getCurrencyCode(): String {
        return BalanceType.Credit.getCurrencyCode(environment.natcoCountryCode, cmsSettings.getPrepaidBalanceTransfer().getCurrencyCode())
    }

    companion object {
        // Request code of the contact picker result
        private const val REQUEST_CONTACT = 1
    }
}
