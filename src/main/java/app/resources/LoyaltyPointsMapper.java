package app.resources;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import app.resources.nco;

/**
 * Holds the ApiResponse from creation time, not a presenter, and pairs it with each emitted
 * wrapper.
 */
final class LoyaltyPointsMapper implements nco {
    private final ApiResponse response;

    public LoyaltyPointsMapper(ApiResponse apiResponse) {
        this.response = apiResponse;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$7000(this.response, (LoyaltyPointsWrapper) obj);
    }
}
