package app.resources;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import io.reactivex.Single;

/**
 * The loyalty programme's data: the points a member earns with a payment.
 */
public interface LoyaltyDataService {
    Single<LoyaltyPointsWrapper> loyaltyEarned(String memberId, String transactionId, String purpose);
}
