package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillSummary;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The signed-in user's billing data under the profile API: the billing accounts, their bills,
 * how the bills reach the user (e-bill) and the payments of bills under way.
 */
public interface BillingApi {

    /**
     * The unpaid bills of one billing account; of every billing account of the user without one.
     */
    @GET("v2/billingAccounts/unpaidBills")
    Single<List<UnpaidBill>> getUnpaidBills(@Query("billingAccountId") String billingAccountId);

    /**
     * The user's billing accounts, each with its amount due.
     */
    @GET("v2/billingAccounts")
    Single<BillingAccountInfo> getBillingAccounts();

    /**
     * One page of a bill's itemised lines.
     */
    @GET("v2/customerBills/itemizedBill/{billId}")
    Single<ItemizedBillResponse> getItemizedBill(@Path("billId") String billId, @Query("pageSize") int pageSize,
                                                 @Query("pageNumber") int pageNumber);

    /**
     * Sends a bill's itemised document in the format to the e-mail given with its alias, or to the
     * one on file without them (403 when there is none).
     */
    @POST("v2/customerBills/itemizedBill/file/{billId}")
    Single<ItemizedBillDocumentResponse> sendItemizedBill(@Path("billId") String billId, @Query("format") String format,
                                                          @Query("alias") String alias, @Query("email") String email);

    /**
     * The bills of one billing account, paid or not.
     */
    @GET("v2/billingAccounts/{billingAccountId}/bills")
    Single<List<Bill>> getBills(@Path("billingAccountId") String billingAccountId);

    @GET("v2/customerBills/{billId}")
    Single<DetailedBill> getBillDetails(@Path("billId") String billId);

    /**
     * How many of the user's bills are unpaid, and their sum.
     */
    @GET("v2/billingAccounts/unpaidBills/summary")
    Single<UnpaidBillsSummary> getUnpaidBillsSummary();

    @GET("v2/billingAccounts/summaries")
    Single<BillingAccounts> getBillingAccountSummaries(@Query("fetchAllWithNotificationOptions") boolean fetchAllWithNotificationOptions,
                                                       @Query("billingAccountsOnly") boolean billingAccountsOnly);

    @GET("v2/billingAccounts/{billingAccountId}/notificationOptions")
    Single<EbillNotificationOptions> getNotificationOptions(@Path("billingAccountId") String billingAccountId);

    /**
     * Sets how the account's bills reach the user; answers the accounts with their options.
     */
    @PUT("v2/billingAccounts/{billingAccountId}/notificationOptions")
    Single<BillingAccounts> updateNotificationOptions(@Path("billingAccountId") String billingAccountId,
                                                      @Body EbillNotificationOptions options);

    @GET("v2/billingAccounts/ebill")
    Single<EbillSummary> getEbillSummary();

    /**
     * Switches e-bill on or off for every billing account of the user; answers how many changed.
     */
    @PUT("v2/billingAccounts/ebill")
    Single<Integer> setEbill(@Query("enabled") boolean enabled);

    /**
     * The user's bills whose payment was started and not yet completed.
     */
    @GET("v2/billingAccounts/payments")
    Single<List<UnpaidBill>> getPendingPayments();

    /**
     * Completes the bill's payment once the provider has taken it (409 when it has not).
     */
    @POST("v2/billingAccounts/payments/{billId}")
    Completable completePayment(@Path("billId") String billId);

    @DELETE("v2/billingAccounts/payments/{billId}")
    Completable cancelPayment(@Path("billId") String billId);
}
