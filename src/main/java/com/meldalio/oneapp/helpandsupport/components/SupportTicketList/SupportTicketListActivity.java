/*
 * Lists the signed-in profile's tickets as TicketItemView rows in a LinearLayout. The fetch starts
 * in onStart and is dropped in onStop, so each return to the screen loads the list again, for
 * example after closing a ticket in its details. showTickets and showMessage share one list and
 * one message view. The list is emptied before either fills it, so rows and the message from an
 * earlier load never pile up.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.TicketItemView;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import app.R;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportBuilderImpl;
import app.resources.HelpAndSupportInjector;
import app.resources.NotificationIntentFactory;
import app.resources.TicketRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * My tickets: the tickets of the signed-in profile, each with its category and state; a ticket
 * opens its details, Notifications the inbox of the tickets' notifications. The list is loaded
 * again each time the screen shows.
 */
public class SupportTicketListActivity extends AppCompatActivity {
    public HelpAndSupportBuilderImpl mBuilder;
    /**
     * Cleared in onStop, so a fetch still running when the screen leaves the foreground never
     * reaches showTickets.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout list;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        setContentView(R.layout.help_ticket_list);
        list = findViewById(R.id.help_tickets);
        message = findViewById(R.id.help_tickets_message);
        // Opens the notifications screen filtered to TICKETS.
        findViewById(R.id.help_tickets_notifications).setOnClickListener(v -> startActivity(
                NotificationIntentFactory.createNotificationsIntent(this, NotificationFilter.TICKETS)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On failure the list is replaced with help_tickets_failed.
        disposables.add(mBuilder.supportTicketRepository.getTickets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTickets, error -> showMessage(getString(R.string.help_tickets_failed))));
    }

    @Override
    protected void onStop() {
        disposables.clear();
        super.onStop();
    }

    private void showTickets(SupportTicketResponse response) {
        // Emptied first, so a reload replaces the rows instead of adding to them.
        list.removeAllViews();
        // An empty list shows help_tickets_empty instead of rows.
        if (response.getTickets().isEmpty()) {
            showMessage(getString(R.string.help_tickets_empty));
            return;
        }
        // Hides a message left over from an earlier empty or failed load.
        message.setVisibility(View.GONE);
        for (SupportTicketResponse.Ticket ticket : response.getTickets()) {
            TicketItemView row = new TicketItemView(this);
            row.bind(new TicketRequest(ticket));
            // Each row captures its own ticket, which the builder hands to the detail screen.
            row.setOnClickListener(v -> startActivity(mBuilder.provideTicketDetailScreen(this, ticket)));
            list.addView(row);
        }
    }

    private void showMessage(String text) {
        list.removeAllViews();
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
