package app.resources;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Holds the Response from creation time and pairs it with each emitted LoyaltyWrapper.
 */
final class LoyaltyWrapperMapper implements Function {
    private final Response response;

    public LoyaltyWrapperMapper(Response apiResponse) {
        this.response = apiResponse;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$7900(this.response, (LoyaltyWrapper) obj);
    }
}
