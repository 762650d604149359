package app.resources;

import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Whether the server created the ticket: a successful answer (2xx) to the create call.
 */
enum TicketResponseMapper implements Function<Response<Void>, Boolean> {
    INSTANCE;

    @Override
    public Boolean apply(Response<Void> response) {
        return response.isSuccessful();
    }
}
