package app.resources;

import app.resources.ouz;

/**
 * Ticket calls resolve against getSupportTicketBaseUrl, which is separate from the Help & Support
 * base URL.
 */
@ComponentScope
public final class SupportTicketService extends ApiRepository<SupportTicketApi> {

    @Inject
    SupportTicketService(AppEnvironment environment, ouz.if_ callback) {
        super(environment, callback, environment.getSupportTicketBaseUrl(), SupportTicketApi.class);
    }

}
