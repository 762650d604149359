/*
 * Points SupportTicketApi calls at the support ticket base URL from AppEnvironment; the rest comes
 * from ApiRepository.
 */
package app.resources;

import javax.inject.Inject;
import retrofit2.Retrofit;

@ComponentScope
public final class SupportTicketService extends ApiRepository<SupportTicketApi> {

    @Inject
    SupportTicketService(AppEnvironment environment, Retrofit.Builder callback) {
        super(environment, callback, environment.getSupportTicketBaseUrl(), SupportTicketApi.class);
    }

}
