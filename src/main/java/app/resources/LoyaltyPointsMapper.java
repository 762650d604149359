package app.resources;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Holds the Response from creation time, not a presenter, and pairs it with each emitted
 * wrapper.
 */
final class LoyaltyPointsMapper implements Function {
    private final Response response;

    public LoyaltyPointsMapper(Response apiResponse) {
        this.response = apiResponse;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$7000(this.response, (LoyaltyPointsWrapper) obj);
    }
}
