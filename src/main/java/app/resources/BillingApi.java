package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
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
}
