/*
 * Wraps a support ticket as a clickable list item of type TICKET with the LIST layout.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

public final class TicketRequest
  extends ListItem<SupportTicketResponse.Ticket>
{
  public TicketRequest(SupportTicketResponse.Ticket ticket)
  {
    super(ticket);
    setType(ItemTypes.Type.TICKET);
    setClickable(true);
    setLayout(ItemTypes.Layout.LIST);
  }
}
