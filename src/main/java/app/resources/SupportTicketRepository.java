package app.resources;

/**
 * The user's tickets, through the ticket calls of the server.
 */
@ComponentScope
public class SupportTicketRepository {
}
