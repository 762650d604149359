package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The signed-in user's billing data under the profile API: the billing accounts and their
 * unpaid bills.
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
}
