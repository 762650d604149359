package app.resources;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The loyalty programme's data: the points a member earns with a payment (the transaction the
 * payment made, for the purpose it was made for).
 */
public interface LoyaltyDataService {
    @GET("loyalty/members/{memberId}/earned")
    Single<LoyaltyPointsWrapper> loyaltyEarned(@Path("memberId") String memberId, @Query("transactionId") String transactionId,
                                               @Query("purpose") String purpose);
}
