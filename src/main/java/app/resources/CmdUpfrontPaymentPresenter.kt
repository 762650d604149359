/*
 * Orders an upfront payment by requesting a prolongation lead from ProlongationService and handing
 * the resulting tariff to the view held in mPresenter, which must implement CmdUpfrontPresenter
 * because it is cast on each use. The request runs on the io scheduler, and results are observed
 * on the main thread. Errors are first remapped, then shown through showLoadError and passed
 * through upfrontResult, and finally logged and sent to showUpfrontError.
 */
package app.resources

import android.annotation.SuppressLint
import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.api.model.ErrorResponse
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resources.CmdUpfrontPaymentContracts.CmdUpfrontPresenter
import app.resources.CmdUpfrontPaymentContracts.CmdUpfrontScreen

internal class CmdUpfrontPaymentPresenter(
    accountSelection: AccountSelection,
    paymentDataService: LoyaltyDataService,
    paymentRouter: PaymentRouter2,
    paymentDataManager: PaymentPresenter,
    loyaltyCmsSettingsProvider: ILoyaltyCmsSettingsProvider,
    private val prolongationService: ProlongationService
) : BasePaymentPresenter(
    accountSelection, paymentDataService, paymentRouter, paymentDataManager, loyaltyCmsSettingsProvider
), CmdUpfrontScreen {
    override val purpose: String
        get() = "orderUpfrontPayment"

    /**
     * The Disposable returned by subscribe is not kept; the annotation silences the lint check for
     * that.
     */
    @SuppressLint("CheckResult")
    override fun orderUpfrontPayment(actionResult: ActionResult?) {
        prolongationService.generateProlongationLead(actionResult, "CP Payment Screen")
            .onErrorResumeNext { throwable: Throwable ->
                // A credit-check code in an HTTP 422 answer becomes a ValidationException
                if (throwable is RetrofitException) {
                    // Only HTTP 422 with an error body and a code is remapped; every other
                    // failure, including other RetrofitException statuses, resumes with the
                    // original throwable.
                    if (throwable.response.statusCode == 422) {
                        val error: ErrorResponse? = throwable.errorResponse
                        if (error != null) {
                            val code: String? = error.getCode()
                            if (code != null) {
                                // A code listed in CODE_EXCEPTION_CREDIT_CHECK becomes a
                                // ValidationException carrying the code parsed as an Int and the
                                // server message; any other 422 code keeps the original exception.
                                val singleToReturn: SingleSource<TariffData>? =
                                    if (code in ValidationException.CODE_EXCEPTION_CREDIT_CHECK) Single.error<TariffData>(
                                        ValidationException(
                                            code.toInt(),
                                            error.getMessage()
                                        )
                                    ) else Single.error<TariffData>(throwable)
                                if (singleToReturn != null) {
                                    return@onErrorResumeNext singleToReturn
                                }
                            }
                        }
                        return@onErrorResumeNext Single.error<TariffData>(throwable)
                    }
                }
                Single.error<TariffData>(throwable)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError({ throwable: Throwable -> mPresenter.showLoadError(throwable) })
            .compose((mPresenter as CmdUpfrontPresenter).upfrontResult)
            .subscribe(
                { tariffData: TariffData? -> (mPresenter as CmdUpfrontPresenter).showTariff(tariffData) }
            ) { throwable: Throwable? ->
                Logger.log(throwable)
                (mPresenter as CmdUpfrontPresenter).showUpfrontError(throwable)
            }
    }

    /**
     * The paymentMethodId argument is ignored; the call only reports a tracking event with the
     * upfront cart id.
     */
    override fun deletePaymentMethod(paymentMethodId: String?) {
        paymentDataManager.trackPayment(
            "orderUpfrontPayment", (mPresenter as CmdUpfrontPresenter).upfrontCartId, "shoppingCart"
        )
    }
}
