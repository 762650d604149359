/*
 * Declares the payment screen's roles as nested interfaces. PaymentDetailsPresenter starts loading
 * and payment processing and talks to a PaymentView, which supplies the data streams (providers,
 * transfer parameters, payment submission) and displays progress, errors and outcomes.
 * PaymentNavigator, implemented by BasePaymentNavigator, builds cards and launches screens, while
 * PaymentPresenter exposes the current payment state and the steps that change it.
 * CmdUpfrontPaymentContracts extends each role for the upfront flow.
 */
package app.resources

import android.content.Intent
import com.meldalio.oneapp.core.data.entity.KpiItem
import com.meldalio.oneapp.core.data.entity.Money
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse
import com.meldalio.oneapp.payment.api.response.PaymentResponse
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper
import com.meldalio.oneapp.payment.data.entity.PaymentProvider
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams
import retrofit2.Response

internal class PaymentContract {
    internal interface PaymentDetailsPresenter : RxPresenter<app.resources.PaymentContract.PaymentView> {
        val purpose: String

        fun getUserProfile(): IProfile

        fun loadPrimaryService()

        /**
         * Both process methods take the items and the wrapped method request; only the direct
         * variant carries the recurring flag, and the KpiItem may be null.
         */
        fun processDirectPayment(paymentItems: List<PaymentItem>, paymentMethodRequest: PaymentMethodRequestWrapper, isRecurrring: Boolean, purpose: KpiItem?)

        fun processPayment(paymentItems: List<PaymentItem>, paymentMethodRequest: PaymentMethodRequestWrapper, purpose: KpiItem?)

        /**
         * Implementations need not delete anything: CmdUpfrontPaymentPresenter ignores the id and
         * only sends a tracking event.
         */
        fun deletePaymentMethod(paymentMethodId: String?)

        fun loadPaymentProviders(id: String)

        /**
         * The result code arrives as a String, unlike the Int codes of
         * PaymentView.onActivityResult.
         */
        fun handlePaymentResult(resultCode: String?, paymentMethodId: String?)

        fun determineThreeDs(body: DetermineThreeDsRequest)

        fun selectPaymentMethod(paymentMethodId: String?)
    }

    internal interface PaymentNavigator : BaseCmdFactory {
        /**
         * BasePaymentNavigator returns a new ErrorDispatcher on every read of this property.
         */
        val providerKey: ErrorDispatcher

        fun navigateToStart()

        /**
         * In BasePaymentNavigator, the credit-card and last-method cards add a count parameter to
         * the analytics event only for a nonzero limit, and every card method returns the
         * builder's view cast to PaymentCardView.
         */
        fun showCreditCardSelector(limit: Int, paymentAmount: Double?, mappingKey: String?, menuAnalyticsTrackingEvents: AnalyticsEvent): PaymentCardView?

        fun showLastPaymentMethodCard(limit: Int, paymentAmount: Double?, mappingKey: String?): PaymentCardView?

        fun showPayByLinkEmailCard(): PaymentCardView?

        fun showPaymentMethodSelector(limit: Int, paymentAmount: Number?, closeOnClick: Boolean, mappingKey: String?, menuAnalyticsTrackingEvents: AnalyticsEvent): PaymentCardView?

        fun startPaymentActivities(cartId: String)

        fun startPaymentActivitiesWithCart(cartId: String)

        /**
         * BasePaymentNavigator names the last parameter pts, but Kotlin callers using named
         * arguments through this interface must write loyaltyPoints.
         */
        fun startPaymentAndFinish(paymentMethodType: PaymentMethodType, paymentMethodId: String, cartId: String, count: Int, title: String, description: String, currency: String, loyaltyPoints: LoyaltyPointsWrapper)

        fun startPaymentOverview(list: List<BillItem>, paymentAmount: Money)

        fun startPaymentSummary(list: List<BillItem>, paymentAmount: Money)

        /**
         * BasePaymentNavigator starts the transfer screen for a result with request code 100, so
         * mContext must be an Activity.
         */
        fun startTrnDirect(trnDirectParams: TrnDirectParams)
    }

    /**
     * Holds the payment state read by the flow (amount, currency, limit, retry count, flags and
     * step), plus the calls that confirm, reset or finish a payment.
     */
    internal interface PaymentPresenter : BaseView2<PaymentContract.PaymentView> {
        val billItems: List<BillItem>
        val currency: String
        val errorMessage: String
        val limit: Int
        val maxRetries: Int
        val paymentAmount: Money
        val paymentFlags: Int
        val paymentMethodKey: String
        val paymentType: Int
        val providerName: String
        val isPaymentEnabled: Boolean
        val isTermsAccepted: Boolean

        fun clearPaymentState()

        fun confirmPayment()

        fun finish()

        fun getProviderInfo(paymentMethodKey: String?): PaymentProviderInfo?

        fun hasPaymentMethod(): Boolean

        fun loadPaymentData()

        fun onPaymentSuccess()

        fun processPayment()

        fun resetPayment()

        fun setLoadingVisible(visibility: Boolean)

        fun setPaymentAmount(amount: Money)

        fun setStep(step: Int)

        fun setValid(isValid: Boolean)

        fun updateStep()
    }

    internal interface PaymentView : BaseView {
        fun closeView()

        fun handleTrnDirectParams(trnDirectParams: TrnDirectParamsInfo?)

        fun handleThreeDsResponse(response: Response<DetermineThreeDsResponse>)

        fun hideProgress()

        fun isLoading(): Boolean

        fun isRetryAvailable(): Boolean

        /**
         * Returns a nullable stream of the provider loads, which the presenter filters for success.
         */
        fun loadPaymentProviders(billingAccountNumber: String?): ConsentStream<StreamData<PaymentProvider>>?

        fun loadTrnDirectParams(): ConsentStream<TrnDirectParamsInfo?>?

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun onBackPressed()

        fun openPaymentProvider(token: String?)

        fun proceedWithPayment(referenceNumber: String?, orderId: String?, loyaltyPoints: LoyaltyPointsWrapper?)

        fun refreshPayment()

        fun retryPayment()

        fun showError(throwable: Throwable?)

        fun showErrorMessage(message: String?)

        fun showLoadError(throwable: Throwable?)

        fun showPaymentFailure()

        fun showPaymentProvider(paymentProvider: PaymentProvider?)

        fun showPaymentSuccess()

        fun showPrimaryService(primaryService: IManageableAsset?)

        fun showProgress()

        /**
         * Like the other stream-returning methods here, this may return null, so callers must
         * check before subscribing.
         */
        fun submitPayment(): ConsentStream<PaymentResponse?>?
    }

    companion object

}
