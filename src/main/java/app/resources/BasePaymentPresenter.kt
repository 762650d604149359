/*
 * Abstract presenter for payment-details screens that loads the primary service and payment
 * providers, runs 3-D Secure determination, card payments and direct payments, and reports each
 * result through mPresenter. Subclasses supply only purpose, which is sent with provider loads,
 * loyalty earning and method deletion. Network calls run on the io scheduler and deliver on the
 * Android main thread. After a payment succeeds, the response passes through addLoyaltyPoints
 * before the view is told to proceed. Provider loading keeps one live subscription in
 * serviceDisposable, which is also held in the inherited mCompositeDisposable.
 */
package app.resources

import android.annotation.SuppressLint
import app.resources.PaymentContract.PaymentDetailsPresenter
import app.resources.PaymentContract.PaymentView
import com.meldalio.oneapp.core.data.entity.KpiItem
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest
import com.meldalio.oneapp.payment.api.request.ProcessPaymentRequest
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse
import com.meldalio.oneapp.payment.api.response.PaymentResponse
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

internal abstract class BasePaymentPresenter(
    val serviceDataManager: AccountSelection,
    val loyaltyDataService: LoyaltyDataService,
    val paymentDataService: PaymentRouter2,
    val paymentDataManager: PaymentPresenter,
    @JvmField val loyaltyCmsSettingsProvider: ILoyaltyCmsSettingsProvider
) : RxPresenterBase<PaymentView>(), PaymentDetailsPresenter {

    /**
     * Subscription of the latest loadPaymentProviders call. Each call replaces it, first dropping
     * the earlier one if it is still live.
     */
    var serviceDisposable: Disposable? = null

    /**
     * Tag that each subclass gives for its payment flow. It is passed to loadProviders,
     * loyaltyEarned and deletePaymentMethod.
     */
    abstract override val purpose: String

    /**
     * Loads and sets the primary service to view.
     */
    @SuppressLint("CheckResult")
    final override fun loadPrimaryService() {
        // No schedulers are set here, so the result and the failure message reach the view on
        // whatever thread getPrimaryService emits on.
        serviceDataManager.getPrimaryService(false).subscribe({ service -> mPresenter.showPrimaryService(service) },
                { throwable ->
                    mPresenter.showErrorMessage(throwable.message)
                })
    }

    final override fun handlePaymentResult(trnId: String?, status: String?) {
        // Without a transaction id there is nothing to earn loyalty against, so the view proceeds
        // at once with no points.
        if (trnId.isNullOrEmpty()) {
            mPresenter.proceedWithPayment(trnId, status, null)
        } else {
            // Placeholder response carrying only the id, so that addLoyaltyPoints can run without
            // a server payment response.
            val dummy = PaymentResponse().apply { this.transactionId = trnId }
            mCompositeDisposable.add(addLoyaltyPoints(dummy)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mPresenter.proceedWithPayment(it?.transactionId, status, it?.loyaltyPoints)
                    }, {
                        // A failed loyalty lookup still lets the payment proceed, only without
                        // points.
                        mPresenter.proceedWithPayment(trnId, status, null)
                    }))
        }
    }

    /**
     * Emits the same response object. When both its transaction id and the service's loyalty
     * member id are non-null, loyaltyPoints is set from loyaltyEarned. Otherwise the object is
     * emitted unchanged; for example, a null member id gives Single.just(response) and makes no
     * call. An error from loyaltyEarned fails the Single.
     */
    fun addLoyaltyPoints(paymentResponse: PaymentResponse): Single<PaymentResponse> {
        return if (paymentResponse.transactionId != null && serviceDataManager.loyaltyMemberId != null) {
            loyaltyDataService.loyaltyEarned(
                    serviceDataManager.loyaltyMemberId!!, paymentResponse.transactionId!!, purpose)
                    .map {
                        paymentResponse.apply {
                            it.let { loyaltyPoints = it }
                        }
                    }
        } else {
            Single.just(paymentResponse)
        }
    }

    override fun loadPaymentProviders(id: String) {
        // The earlier provider load is dropped only if it is still live and was held in the
        // composite, so one provider stream runs per presenter.
        if (serviceDisposable != null && !serviceDisposable!!.isDisposed && mCompositeDisposable.remove(
                        serviceDisposable!!
                )) {
            serviceDisposable!!.dispose()
        }
        serviceDisposable = paymentDataService.loadProviders(purpose, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Error items are shown to the view but still pass downstream, where
                    // SuccessStatusFilter drops them.
                    if (it.status === StreamData.Status.ERROR) {
                        mPresenter.showLoadError(it.throwable)
                    }
                }.compose(mPresenter.loadPaymentProviders(id))
                .filter(SuccessStatusFilter)
                .take(1)
                .subscribe {
                    mPresenter.showPaymentProvider(it.getData())
                }
        // Holding it in the composite lets the remove check above find it on the next call.
        mCompositeDisposable.add(serviceDisposable!!)
    }

    override fun deletePaymentMethod(customerId: String?) {
        paymentDataManager.deletePaymentMethod(purpose, customerId)
    }

    @SuppressLint("CheckResult")
    final override fun determineThreeDs(threeDsInfo: DetermineThreeDsRequest) {
        // The !! throws NullPointerException when the 3-D Secure API interface is null, before any
        // request is sent.
        var threeDsService: ThreeDsService? = paymentDataManager.threeDsApiService.apiInterface
        threeDsService!!.determineThreeDs(threeDsInfo).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            object : Consumer<Response<DetermineThreeDsResponse>>{
                // Because the reply is wrapped in Retrofit's Response, non-2xx HTTP replies arrive
                // here too. Only transport failures reach the error consumer.
                override fun accept(threeDsResponse: Response<DetermineThreeDsResponse>) {
                    mPresenter.handleThreeDsResponse(threeDsResponse)
                }
            },
            object :Consumer<Throwable>{
                override fun accept(throwable: Throwable) {
                    mPresenter.showError(throwable)
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    final override fun processPayment(
        item: List<PaymentItem>,
        paymentMethod: PaymentMethodRequestWrapper,
        kpiItem: KpiItem?
    ) {
        // Items are added in list order. The storing flag and the method request come from the
        // wrapper.
        paymentDataManager.apiService.apiInterface.processPayment(ProcessPaymentRequest(paymentMethod.isStorePaymentMethod, paymentMethod.paymentMethodRequest).apply {
            item.forEach {
                addPaymentItem(it)
            }
            this.kpiItem = kpiItem
        }).flatMap {
            // Loyalty points are fetched only when the CMS loyalty setting is enabled; otherwise
            // the server response goes on unchanged.
            if (loyaltyCmsSettingsProvider.loyaltyCmsSettings.isEnabled) {
                addLoyaltyPoints(it)
            } else {
                Single.just(it)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    mPresenter.showLoadError(it)
                }.compose(mPresenter.submitPayment())
                .subscribe({
                    mPresenter.proceedWithPayment(it?.transactionId, it?.message, it?.loyaltyPoints)
                }, ErrorReporter)
    }

    @SuppressLint("CheckResult")
    override fun processDirectPayment(
        item: List<PaymentItem>,
        paymentMethod: PaymentMethodRequestWrapper,
        storePaymentMethod: Boolean,
        kpiItem: KpiItem?
    ) {
        // paymentDataManager builds and sends the direct payment. The view's loadTrnDirectParams
        // transformer wraps the stream, the result goes to handleTrnDirectParams, and an error
        // goes to showLoadError and then to ErrorLogger.
        paymentDataManager.processDirectPayment(item, paymentMethod, storePaymentMethod, kpiItem, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    mPresenter.showLoadError(it)
                }.compose(mPresenter.loadTrnDirectParams())
                .subscribe({
                    mPresenter.handleTrnDirectParams(it)
                }, ErrorLogger)
    }

    final override fun getUserProfile(): IProfile = serviceDataManager.profileFromPref

    /** No payment screen of the build picks its method through the presenter. */
    override fun selectPaymentMethod(paymentMethodId: String?) {}
}
