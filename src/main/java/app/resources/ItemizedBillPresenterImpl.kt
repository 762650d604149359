package app.resources

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse
import com.meldalio.oneapp.billing.components.itemizedbill.exception.BillOtpVerifyException
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin
import app.resources.nbn
import app.resources.nbx
import app.resources.nby
import app.resources.nca
import app.resources.ncm
import app.resources.ncz
import app.resources.nda
import app.resources.ngz
import app.resources.nhn
import app.resources.nih
import app.resources.niy
import app.resources.niz
import app.resources.njg
import app.resources.njh
import app.resources.nji
import app.resources.nlf
import app.resources.nlm
import javax.security.auth.login.LoginException

/**
 * Implements the itemized bill operations; each stream is subscribed and collected in
 * mCompositeDisposable.
 */
class ItemizedBillPresenterImpl(
        private val billDataManager: UnpaidBillRepository,
        private val pinDataManager: ServiceDataManager,
        private val permissionRequester: PermissionRequester
) : RxPresenterBase<ItemizedBillContract.ItemizedBillPresenter>(),
        ItemizedBillContract.ItemizedBillRouter {

    override fun init() {
        super.init()
        // The first page is requested as soon as init runs.
        loadItemizedBill()
    }

    override fun loadItemizedBill() {
        super.init()
        // Bill id, page size and page number are read from the presenter on every call, so the
        // paging state lives there.
        val itemizedBill: nbx<ItemizedBillResponse> = billDataManager.getItemizedBill(
                mPresenter.getBillId(), mPresenter.getPageSize(), mPresenter.getPageNumber())
        // each scheduling step may be replaced by the registered assembly hook
        val workScheduler = nlm.ˏ()
        ncz.ˋ(workScheduler, "scheduler is null")
        // The request is wrapped first with the work scheduler and then with the result scheduler,
        // in that order.
        val onWorker = njg(itemizedBill, workScheduler)
        val workerHook = nlf.ͺ
        val billOnWorker: nbx<ItemizedBillResponse> =
                if (workerHook != null) nlf.ˋ(workerHook, onWorker) as nbx<ItemizedBillResponse> else onWorker
        val resultScheduler = nca.ˋ()
        ncz.ˋ(resultScheduler, "scheduler is null")
        val onResult = nji(billOnWorker, resultScheduler)
        val resultHook = nlf.ͺ
        val billOnResult: nbx<ItemizedBillResponse> =
                if (resultHook != null) nlf.ˋ(resultHook, onResult) as nbx<ItemizedBillResponse> else onResult
        // The presenter's request composer is applied last, so it wraps the already scheduled
        // stream. A null composer fails with "transformer is null".
        val transformer = ncz.ˋ(
                mPresenter.getItemizedBillRequest() as nby<ItemizedBillResponse, ItemizedBillResponse>,
                "transformer is null")
        // Success shows the bill; errors are only logged, and the presenter is not told about
        // them.
        mCompositeDisposable.ˋ(
                nbx.ˎ(transformer.ˋ(billOnResult))
                        .ˏ(ncm<ItemizedBillResponse> { mPresenter.showItemizedBill(it) }, ErrorLogConsumer))
    }

    @SuppressLint("DefaultLocale")
    override fun downloadBill(format: String) {
        // Example: bill id 42 and format "PDF" give
        // "/customerBills/itemizedBill/file/download/42?format=pdf".
        val url = "/customerBills/itemizedBill/file/download/${mPresenter.getBillId()}?format=${format.toLowerCase()}"
        val response = ItemizedBillDocumentResponse(url)
        mPresenter.startDownload(response)
    }

    override fun requestBillWithPin(pin: Pin, email: Boolean) {
        // Built the same way as loadItemizedBill. Any validation error shows the generic error,
        // whatever its cause.
        val pinRequest: nbx<Pin> = pinDataManager.validate(pin)
        val workScheduler = nlm.ˏ()
        ncz.ˋ(workScheduler, "scheduler is null")
        val onWorker = njg(pinRequest, workScheduler)
        val workerHook = nlf.ͺ
        val pinOnWorker: nbx<Pin> =
                if (workerHook != null) nlf.ˋ(workerHook, onWorker) as nbx<Pin> else onWorker
        val resultScheduler = nca.ˋ()
        ncz.ˋ(resultScheduler, "scheduler is null")
        val onResult = nji(pinOnWorker, resultScheduler)
        val resultHook = nlf.ͺ
        val pinOnResult: nbx<Pin> =
                if (resultHook != null) nlf.ˋ(resultHook, onResult) as nbx<Pin> else onResult
        val transformer = ncz.ˋ(mPresenter.getPinRequest() as nby<Pin, Pin>, "transformer is null")
        mCompositeDisposable.ˋ(
                nbx.ˎ(transformer.ˋ(pinOnResult))
                        .ˏ(
                                ncm<Pin> { pin -> mPresenter.onPinVerified(pin, email) },
                                ncm<Throwable> { mPresenter.showGenericError() }
                        )
        )
    }

    override fun verifyPin(pin: Pin) {
        val verification: nbx<Pin> = pinDataManager.verify(pin)
        // The error mapping comes before the error handler, so the handler sees
        // BillOtpVerifyException for a 422 that carries a message.
        ncz.ˋ(OtpErrorMapper, "resumeFunctionInCaseOfError is null")
        val resumed = njh(verification, OtpErrorMapper)
        val resumeHook = nlf.ͺ
        val resumedVerification: nbx<Pin> =
                if (resumeHook != null) nlf.ˋ(resumeHook, resumed) as nbx<Pin> else resumed
        val errorHandler = ncm<Throwable> { throwable ->
            if (throwable is BillOtpVerifyException) {
                mPresenter.showOtpError(throwable)
            } else {
                // Any other failure shows the OTP error without details.
                mPresenter.showOtpError(null)
            }
        }
        ncz.ˋ(errorHandler, "onError is null")
        val withErrorHandler = niz(resumedVerification, errorHandler)
        val errorHook = nlf.ͺ
        val handledVerification: nbx<Pin> =
                if (errorHook != null) nlf.ˋ(errorHook, withErrorHandler) as nbx<Pin> else withErrorHandler
        // Reports the pin that was passed in, not the emitted value.
        val successHandler = ncm<Pin> { mPresenter.onPinAccepted(pin) }
        ncz.ˋ(successHandler, "onSuccess is null")
        val withSuccessHandler = niy(handledVerification, successHandler)
        val successHook = nlf.ͺ
        val acceptedVerification: nbx<Pin> =
                if (successHook != null) nlf.ˋ(successHook, withSuccessHandler) as nbx<Pin> else withSuccessHandler
        val transformer = ncz.ˋ(mPresenter.getPinRequest() as nby<Pin, Pin>, "transformer is null")
        // Success and error handling are already attached to the stream, so the final subscription
        // gets default consumers.
        mCompositeDisposable.ˋ(nbx.ˎ(transformer.ˋ(acceptedVerification)).ˏ(nda.ˊ(), nda.ᐝ))
    }

    @SuppressLint("CheckResult")
    override fun downloadBillWithEmail(format: String, alias: String?, email: String?) {
        val permission = permissionRequester.requestPermission(WRITE_EXTERNAL_STORAGE)
        ncz.ˋ(NonNullBooleanPredicate, "predicate is null")
        // Only granted (true) results pass on, so a denial starts no download.
        val filtered = ngz(permission, NonNullBooleanPredicate)
        val filterHook = nlf.ˏॱ
        val grantedPermission: nbn<Boolean> =
                if (filterHook != null) nlf.ˋ(filterHook, filtered) as nbn<Boolean> else filtered
        val workScheduler = nlm.ˏ()
        ncz.ˋ(workScheduler, "scheduler is null")
        val onWorker = njgFree(grantedPermission, workScheduler)
        val workerHook = nlf.ˏॱ
        val permissionOnWorker: nbn<Boolean> =
                if (workerHook != null) nlf.ˋ(workerHook, onWorker) as nbn<Boolean> else onWorker
        val resultScheduler = nlm.ˏ()
        val bufferSize = nbn.ˊ()
        ncz.ˋ(resultScheduler, "scheduler is null")
        ncz.ˏ(bufferSize, "bufferSize")
        val onResult = nhn(permissionOnWorker, resultScheduler, bufferSize)
        val resultHook = nlf.ˏॱ
        val permissionOnResult: nbn<Boolean> =
                if (resultHook != null) nlf.ˋ(resultHook, onResult) as nbn<Boolean> else onResult
        // Each granted result starts one download. Email delivery is used only when both alias and
        // email are non-empty.
        permissionOnResult
                .ˏ({ _ ->
                    if (!alias.isNullOrEmpty() && !email.isNullOrEmpty()) {
                        billDataManager.downloadBillWithEmail(format, alias, email)
                    } else {
                        billDataManager.downloadBill(format)
                    }
                }, Int.MAX_VALUE, nbn.ˊ())
                .ॱ(SuccessLogConsumer,
                        ncm<Throwable> {
                            ErrorLogger.log(it)
                            when {
                                // A login failure logs out the whole application.
                                it is LoginException ->
                                    (ComponentContainer.get<CoreComponent>().context as CoreApplication).logout()
                                // a forbidden download asks for the e-mail input instead
                                (it as RetrofitException).response.code == 403 -> {
                                    // The email input is marked required only when an alias was
                                    // given.
                                    mPresenter.showEmailInput(!alias.isNullOrEmpty())
                                }
                                else -> mPresenter.showDownloadError(it)
                            }
                        },
                        nda.ˎ,
                        nda.ˊ())
    }

    /**
     * Builds the work-scheduler stage of the permission stream.
     */
    private fun njgFree(source: nbn<Boolean>, scheduler: o.nbo): nih<Boolean> = nih(source, scheduler)

}
