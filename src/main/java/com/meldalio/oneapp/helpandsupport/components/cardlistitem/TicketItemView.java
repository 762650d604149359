/*
 * One ticket row of My tickets, built in code. bind takes a TicketRequest, writes the ticket's id,
 * category and status through help_ticket_row, and adds the filing day on a second line when the
 * ticket has one.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import org.joda.time.DateTime;

import app.R;
import app.resources.ComponentContainer;
import app.resources.DateFormatUtil;
import app.resources.HelpAndSupportInjector;
import app.resources.NameFormatter;
import app.resources.TicketRequest;

/**
 * A row of My tickets: the ticket's id, category and state, and the day it was filed where the
 * ticket names it.
 */
public class TicketItemView extends AppCompatTextView {
    public NameFormatter mPhoneNumberTool;
    public DateFormatUtil mDateFormatUtil;
    public app.resources.LanguageService mLanguageService;

    public TicketItemView(Context context) {
        // Uses the default text view style, because the row is built without a layout.
        super(context, null, android.R.attr.textViewStyle);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        // 24 pixels above and below each row.
        setPadding(0, 24, 0, 24);
    }

    public void bind(TicketRequest item) {
        SupportTicketResponse.Ticket ticket = item.getData();
        String row = mLanguageService.getString(R.string.help_ticket_row, ticket.getId(), ticket.getCategory(), ticket.getStatus());
        // A null creation date leaves the row at one line.
        if (ticket.getCreatedDate() != null) {
            // The date is formatted as dd.MM.yyyy: two-digit day and month, four-digit year.
            row += "\n" + mDateFormatUtil.format("dd.MM.yyyy", new DateTime(ticket.getCreatedDate()));
        }
        setText(row);
        // Whether the row is clickable comes from the request, not from the ticket.
        setClickable(item.isClickable());
    }
}
