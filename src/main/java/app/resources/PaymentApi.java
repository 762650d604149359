package app.resources;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The payment API under the profile API: how the signed-in user pays a bill.
 */
public interface PaymentApi {
    /**
     * The bank transfer that pays one of the user's unpaid bills: amount, reference and payee.
     */
    @GET("v2/customerBills/{billId}/bankTransfer")
    Single<PaymentWithBankTransfer> getBankTransfer(@Path("billId") String billId);
}
