package app.resources;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;

import app.resources.nco;

/**
 * Holds the ApiResponse from creation time and pairs it with each emitted LoyaltyWrapper.
 */
final class LoyaltyWrapperMapper implements nco {
    private final ApiResponse response;

    public LoyaltyWrapperMapper(ApiResponse apiResponse) {
        this.response = apiResponse;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$7900(this.response, (LoyaltyWrapper) obj);
    }
}
