/*
 * Runs the itemized bill screen's requests and reports each outcome to the ItemizedBillPresenter
 * held in mPresenter. Each Rx chain is built one operator at a time, and each stage passes through
 * the RxJava assembly hook when one is registered. Every subscription is added to
 * mCompositeDisposable so they can be disposed together. loadItemizedBill and requestBillWithPin
 * subscribe on the io scheduler and deliver on the Android main thread. downloadBillWithEmail both
 * subscribes and observes on io, and verifyPin sets no scheduler.
 */
package app.resources

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse
import com.meldalio.oneapp.billing.components.itemizedbill.exception.BillOtpVerifyException
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin
import com.meldalio.oneapp.service.data.ServiceDataManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.security.auth.login.LoginException

class ItemizedBillPresenterImpl(
        private val billDataManager: UnpaidBillRepository,
        private val pinDataManager: ServiceDataManager,
        private val permissionRequester: PermissionRequester
) : RxPresenterBase<ItemizedBillContract.ItemizedBillPresenter>(),
        ItemizedBillContract.ItemizedBillRouter {

    /**
     * Loading is part of init, so the bill is requested as soon as the presenter initializes.
     */
    override fun init() {
        super.init()
        loadItemizedBill()
    }

    /**
     * Requests one page of the bill identified by getBillId(), using getPageSize() and
     * getPageNumber(). The ConsentStream from getItemizedBillRequest is cast to a
     * SingleTransformer and applied last, after both thread switches. The cast throws
     * ClassCastException if the stream is not a SingleTransformer.
     */
    override fun loadItemizedBill() {
        super.init()
        val itemizedBill: Single<ItemizedBillResponse> = billDataManager.getItemizedBill(
                mPresenter.getBillId(), mPresenter.getPageSize(), mPresenter.getPageNumber())
        // each scheduling step may be replaced by the registered assembly hook
        val workScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null")
        // subscribeOn step: subscribing starts the repository Single on an io thread.
        val onWorker = SingleSubscribeOn(itemizedBill, workScheduler)
        val workerHook = RxJavaPlugins.getOnSingleAssembly()
        val billOnWorker: Single<ItemizedBillResponse> =
                if (workerHook != null) RxJavaPlugins.onAssembly(onWorker) as Single<ItemizedBillResponse> else onWorker
        val resultScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(resultScheduler, "scheduler is null")
        // observeOn step: success and error signals are delivered again on the Android main
        // thread, where the callbacks below run.
        val onResult = SingleObserveOn(billOnWorker, resultScheduler)
        val resultHook = RxJavaPlugins.getOnSingleAssembly()
        val billOnResult: Single<ItemizedBillResponse> =
                if (resultHook != null) RxJavaPlugins.onAssembly(onResult) as Single<ItemizedBillResponse> else onResult
        val transformer = ObjectHelper.requireNonNull(
                mPresenter.getItemizedBillRequest() as SingleTransformer<ItemizedBillResponse, ItemizedBillResponse>,
                "transformer is null")
        // Success shows the bill; errors are logged and the presenter shows the generic error.
        mCompositeDisposable.add(
                Single.wrap(transformer.apply(billOnResult))
                        .subscribe(Consumer<ItemizedBillResponse> { mPresenter.showItemizedBill(it) },
                                Consumer<Throwable> {
                                    ErrorLogger.log(it)
                                    mPresenter.showGenericError()
                                }))
    }

    @SuppressLint("DefaultLocale")
    override fun downloadBill(format: String) {
        // Example: bill id "42" with format "PDF" gives
        // "/customerBills/itemizedBill/file/download/42?format=pdf". The annotation silences the
        // lint check for toLowerCase called without a locale.
        val url = "/customerBills/itemizedBill/file/download/${mPresenter.getBillId()}?format=${format.toLowerCase()}"
        val response = ItemizedBillDocumentResponse(url)
        mPresenter.startDownload(response)
    }

    /**
     * Validates the PIN on io, delivers on the main thread, and applies the getPinRequest
     * transformer last. The success lambda's pin is the value that validate emits, which shadows
     * the argument; email is passed through unchanged. Any error only calls showGenericError and
     * is not logged.
     */
    override fun requestBillWithPin(pin: Pin, email: Boolean) {
        val pinRequest: Single<Pin> = pinDataManager.validate(pin)
        val workScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null")
        val onWorker = SingleSubscribeOn(pinRequest, workScheduler)
        val workerHook = RxJavaPlugins.getOnSingleAssembly()
        val pinOnWorker: Single<Pin> =
                if (workerHook != null) RxJavaPlugins.onAssembly(onWorker) as Single<Pin> else onWorker
        val resultScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(resultScheduler, "scheduler is null")
        val onResult = SingleObserveOn(pinOnWorker, resultScheduler)
        val resultHook = RxJavaPlugins.getOnSingleAssembly()
        val pinOnResult: Single<Pin> =
                if (resultHook != null) RxJavaPlugins.onAssembly(onResult) as Single<Pin> else onResult
        val transformer = ObjectHelper.requireNonNull(mPresenter.getPinRequest() as SingleTransformer<Pin, Pin>, "transformer is null")
        mCompositeDisposable.add(
                Single.wrap(transformer.apply(pinOnResult))
                        .subscribe(
                                Consumer<Pin> { pin -> mPresenter.onPinVerified(pin, email) },
                                Consumer<Throwable> { mPresenter.showGenericError() }
                        )
        )
    }

    /**
     * The steps run in order: OtpErrorMapper maps errors, doOnError reports them, doOnSuccess
     * reports acceptance, then the getPinRequest transformer is applied. Because the resume step
     * comes first, doOnError sees a BillOtpVerifyException for a 422 with a message and passes it
     * to showOtpError; any other error gives showOtpError(null).
     */
    override fun verifyPin(pin: Pin) {
        val verification: Single<Pin> = pinDataManager.verify(pin)
        ObjectHelper.requireNonNull(OtpErrorMapper, "resumeFunctionInCaseOfError is null")
        val resumed = SingleResumeNext(verification, OtpErrorMapper)
        val resumeHook = RxJavaPlugins.getOnSingleAssembly()
        val resumedVerification: Single<Pin> =
                if (resumeHook != null) RxJavaPlugins.onAssembly(resumed) as Single<Pin> else resumed
        val errorHandler = Consumer<Throwable> { throwable ->
            if (throwable is BillOtpVerifyException) {
                mPresenter.showOtpError(throwable)
            } else {
                mPresenter.showOtpError(null)
            }
        }
        ObjectHelper.requireNonNull(errorHandler, "onError is null")
        val withErrorHandler = SingleDoOnError(resumedVerification, errorHandler)
        val errorHook = RxJavaPlugins.getOnSingleAssembly()
        val handledVerification: Single<Pin> =
                if (errorHook != null) RxJavaPlugins.onAssembly(withErrorHandler) as Single<Pin> else withErrorHandler
        // onPinAccepted receives the pin argument, not the value that verify emitted.
        val successHandler = Consumer<Pin> { mPresenter.onPinAccepted(pin) }
        ObjectHelper.requireNonNull(successHandler, "onSuccess is null")
        val withSuccessHandler = SingleDoOnSuccess(handledVerification, successHandler)
        val successHook = RxJavaPlugins.getOnSingleAssembly()
        val acceptedVerification: Single<Pin> =
                if (successHook != null) RxJavaPlugins.onAssembly(withSuccessHandler) as Single<Pin> else withSuccessHandler
        val transformer = ObjectHelper.requireNonNull(mPresenter.getPinRequest() as SingleTransformer<Pin, Pin>, "transformer is null")
        // The side effects above do all the reporting, so the subscriber ignores success. An error
        // that still reaches it goes to RxJavaPlugins.onError as an
        // OnErrorNotImplementedException.
        mCompositeDisposable.add(Single.wrap(transformer.apply(acceptedVerification)).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING))
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE and starts one download for each granted result.
     * NonNullBooleanPredicate drops false results, so a denied permission starts no download and
     * calls no presenter method.
     */
    @SuppressLint("CheckResult")
    override fun downloadBillWithEmail(format: String, alias: String?, email: String?) {
        val permission = permissionRequester.requestPermission(WRITE_EXTERNAL_STORAGE)
        ObjectHelper.requireNonNull(NonNullBooleanPredicate, "predicate is null")
        val filtered = ObservableFilter(permission, NonNullBooleanPredicate)
        val filterHook = RxJavaPlugins.getOnObservableAssembly()
        val grantedPermission: Observable<Boolean> =
                if (filterHook != null) RxJavaPlugins.onAssembly(filtered) as Observable<Boolean> else filtered
        val workScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null")
        // njgFree wraps the source in ObservableSubscribeOn, so the permission request is
        // subscribed to on an io thread.
        val onWorker = njgFree(grantedPermission, workScheduler)
        val workerHook = RxJavaPlugins.getOnObservableAssembly()
        val permissionOnWorker: Observable<Boolean> =
                if (workerHook != null) RxJavaPlugins.onAssembly(onWorker) as Observable<Boolean> else onWorker
        val resultScheduler = Schedulers.io()
        val bufferSize = Observable.bufferSize()
        ObjectHelper.requireNonNull(resultScheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Signals are observed on an io thread, with errors not delayed and the default buffer
        // size, so the handlers below also run on io.
        val onResult = ObservableObserveOn(permissionOnWorker, resultScheduler, false, bufferSize)
        val resultHook = RxJavaPlugins.getOnObservableAssembly()
        val permissionOnResult: Observable<Boolean> =
                if (resultHook != null) RxJavaPlugins.onAssembly(onResult) as Observable<Boolean> else onResult
        // Each granted emission is flat-mapped to a download. When alias and email are both
        // non-empty it calls downloadBillWithEmail; otherwise it calls downloadBill. For example,
        // alias "home" with email "" falls back to downloadBill(format). There is no limit on
        // concurrent inner downloads (Int.MAX_VALUE), and the first error ends the stream.
        mCompositeDisposable.add(permissionOnResult
                .flatMap({ _ ->
                    if (!alias.isNullOrEmpty() && !email.isNullOrEmpty()) {
                        billDataManager.downloadBillWithEmail(format, alias, email)
                    } else {
                        billDataManager.downloadBill(format)
                    }
                }, false, Int.MAX_VALUE, Observable.bufferSize())
                .subscribe(SuccessLogConsumer,
                        Consumer<Throwable> {
                            ErrorLogger.log(it)
                            // After logging, a LoginException logs the user out through the
                            // CoreApplication taken from the core component's context. A 403
                            // RetrofitException passes true to showEmailInput only when an alias
                            // was given. Any other error goes to showDownloadError.
                            when {
                                it is LoginException ->
                                    (ComponentContainer.get<CoreComponent>().context as CoreApplication).logout()
                                // a forbidden download asks for the e-mail input instead
                                it is RetrofitException && it.response.statusCode == 403 -> {
                                    mPresenter.showEmailInput(!alias.isNullOrEmpty())
                                }
                                else -> mPresenter.showDownloadError(it)
                            }
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    private fun njgFree(source: Observable<Boolean>, scheduler: Scheduler): ObservableSubscribeOn<Boolean> = ObservableSubscribeOn(source, scheduler)

}
