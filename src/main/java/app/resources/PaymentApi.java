package app.resources;

import com.meldalio.oneapp.payment.api.request.JuvoTopUpRequest;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.payment.api.request.ProcessPaymentRequest;
import com.meldalio.oneapp.payment.api.request.LoyaltyTopUpRequest;
import com.meldalio.oneapp.payment.api.request.TopUpRequest;
import com.meldalio.oneapp.payment.api.request.VoucherTopUpRequest;
import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.api.response.TopUpOffers;
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo;
import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The payment API under the profile API: how the signed-in user pays a bill and tops up a number.
 */
public interface PaymentApi {
    /**
     * The bank transfer that pays one of the user's unpaid bills: amount, reference and payee.
     */
    @GET("v2/customerBills/{billId}/bankTransfer")
    Single<PaymentWithBankTransfer> getBankTransfer(@Path("billId") String billId);

    /** The amounts and plans a number can be topped up with. */
    @GET("topUp/offers")
    Single<TopUpOffers> getTopUpOffers();

    @GET("topUp/paymentMethods")
    Single<List<MethodItem>> getTopUpMethods();

    /** The user's loyalty points as a payment method; none for a user without them. */
    @GET("topUp/loyaltyMethods")
    Single<List<LoyaltyPaymentMethod>> getLoyaltyMethods();

    /** Starts a paid top-up: the payment the provider is to take. */
    @POST("topUp")
    Single<Response<TrnDirectParamsInfo>> topUp(@Body TopUpRequest request);

    @POST("topUp/voucher")
    Single<Response<PaymentResponse>> topUpVoucher(@Body VoucherTopUpRequest request);

    @POST("topUp/loyalty")
    Single<Response<PaymentResponse>> topUpLoyalty(@Body LoyaltyTopUpRequest request);

    @POST("topUp/juvo")
    Single<Response<PaymentResponse>> topUpJuvo(@Body JuvoTopUpRequest request);

    /** The cards the user has saved as payment methods, the default one first. */
    @GET("paymentMethods/cards")
    Single<List<PaymentCard>> getPaymentCards();

    @POST("paymentMethods/cards")
    Single<PaymentCard> addPaymentMethod(@Body PaymentMethodRequest request);

    @PUT("paymentMethods/cards/{paymentId}/default")
    Completable setDefaultPaymentMethod(@Path("paymentId") String paymentId, @Body MakePaymentMethodDefault request);

    @DELETE("paymentMethods/cards/{paymentId}")
    Completable deletePaymentMethod(@Path("paymentId") String paymentId);

    /** Pays the items with the method; the answer names the provider's transaction. */
    @POST("payments")
    Single<PaymentResponse> processPayment(@Body ProcessPaymentRequest request);

    /** Starts a payment that the user completes at the transfer provider (trnDirect). */
    @POST("payments/direct")
    Single<TrnDirectParamsInfo> processDirectPayment(@Body ProcessPaymentRequest request, @Query("recurring") boolean recurring);

    /** The billing address saved to the user's profile. */
    @GET("paymentMethods/billingAddress")
    Single<BillingAddress> getBillingAddress();

    /** Saves the billing address; the answer is the address saved. */
    @PUT("paymentMethods/billingAddress")
    Single<BillingAddress> saveBillingAddress(@Body BillingAddress address);

    /** The methods the user can pay with: the saved cards and the other methods offered. */
    @GET("paymentMethods")
    Single<List<PaymentItem>> getPaymentMethods();

    /** The methods the user prefers to pay with: the default card. */
    @GET("paymentMethods/preferred")
    Single<List<PaymentItem>> getPreferredPaymentMethods();

    /** Saves the preferred methods; the answer is the preferred methods now. */
    @PUT("paymentMethods/preferred")
    Single<List<PaymentItem>> setPreferredPaymentMethods(@Body List<PaymentItem> methods);

    /** The provider that takes a payment of the kind (purposes joined by commas), for an account or an amount. */
    @GET("paymentProviders")
    Single<PaymentProvider> getPaymentProvider(@Query("paymentKind") String paymentKind, @Query("accountId") String accountId,
                                               @Query("amount") String amount, @Query("context") String context);

    /** The credit profile that a Juvo loan to the number is granted on. */
    @GET("juvo/creditProfile/{msisdn}")
    Single<CreditProfile> getCreditProfile(@Path("msisdn") String msisdn);
}
