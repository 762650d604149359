/*
 * Shows one ticket and acts on it. onCreate injects mBuilder, reads the ticket from the intent,
 * wires the four buttons and calls load. load fetches the detail on an io thread and renders it on
 * the main thread through showDetails. The fetched detail is kept in a field and feeds the
 * edit-contact and notification-channel sheets, which showSheet stacks over the layout. Closing
 * the ticket and saving a contact both end by calling load again, so the shown state is fetched
 * anew after each change. Every subscription goes into one CompositeDisposable, which onDestroy
 * clears.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import app.R;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportBuilderImpl;
import app.resources.HelpAndSupportInjector;
import app.resources.SupportTicketDetailContracts;
import app.resources.TicketDetailFirstClickListener;
import app.resources.TicketDetailFourthClickListener;
import app.resources.TicketDetailSecondClickListener;
import app.resources.TicketDetailThirdClickListener;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A ticket's details (the TICKET_RESPONSE extra names the ticket): what it is about, its state and
 * its contact. Its buttons close an open ticket, open the contact's edit screen over it
 * (EditContactFragment, which stores the change and brings the details back) and leave.
 */
public class SupportTicketDetailActivity extends AppCompatActivity implements SupportTicketDetailContracts.TicketDetailNavigationView {
    /**
     * Filled by the injector in onCreate. Its supportTicketRepository serves every call here, and
     * its provide methods build the screens and sheets this one opens. EditContactFragment also
     * reads it through its host activity.
     */
    public HelpAndSupportBuilderImpl mBuilder;
    /**
     * Holds the detail fetches and the close call. Clearing it in onDestroy disposes any still
     * running, so no result reaches a finished screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The ticket passed in the TICKET_RESPONSE extra. Only its id is used here, to fetch the
     * detail and to close the ticket.
     */
    private SupportTicketResponse.Ticket ticket;
    /**
     * Latest detail from the server, null until the first fetch succeeds. While it is null, the
     * edit and channel buttons do nothing.
     */
    private SupportTicketDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        setContentView(R.layout.help_ticket_detail);
        // The extra is required: load calls ticket.getId() straight away.
        ticket = (SupportTicketResponse.Ticket) getIntent().getSerializableExtra("TICKET_RESPONSE");
        // Each listener is built with this activity; the static handlers below take the activity
        // as their argument.
        findViewById(R.id.help_ticket_close).setOnClickListener(new TicketDetailFirstClickListener(this));
        findViewById(R.id.help_ticket_edit_contact).setOnClickListener(new TicketDetailSecondClickListener(this));
        findViewById(R.id.help_ticket_channel).setOnClickListener(new TicketDetailThirdClickListener(this));
        findViewById(R.id.help_ticket_back).setOnClickListener(new TicketDetailFourthClickListener(this));
        load();
    }

    /** Close ticket: an open ticket is closed onto the success screen. */
    public static void onFirstClick(SupportTicketDetailActivity activity) {
        // On success the success screen starts and the detail is fetched again, so the refetched
        // status decides whether the close button still shows. On failure help_ticket_close_failed
        // is shown.
        activity.run(activity.mBuilder.supportTicketRepository.closeTicket(activity.ticket.getId()),
                () -> {
                    activity.startActivity(activity.mBuilder.provideTicketCloseSuccessScreen(activity));
                    activity.load();
                }, R.string.help_ticket_close_failed);
    }

    /** Edit contact: the contact's edit screen opens over the details. */
    public static void onSecondClick(SupportTicketDetailActivity activity) {
        // Guard for a tap before the first fetch has returned.
        if (activity.detail != null) {
            activity.showEditContact(activity.detail);
        }
    }

    /** Notification channel: the ticket's notification channel opens over the details. */
    public static void onThirdClick(SupportTicketDetailActivity activity) {
        if (activity.detail != null) {
            activity.showNotificationChannel(activity.detail);
        }
    }

    /** Back: leaves the details. */
    public static void onFourthClick(SupportTicketDetailActivity activity) {
        activity.closeScreen();
    }

    @Override
    protected void onDestroy() {
        // Clears before super, so pending fetches and closes are disposed while the views still
        // exist.
        disposables.clear();
        super.onDestroy();
    }

    /** Reads the ticket's details again, as after its contact changed. */
    public void load() {
        // On failure help_tickets_failed is shown, and any detail already on screen stays as it
        // was.
        disposables.add(mBuilder.supportTicketRepository.getTicketDetail(ticket.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetails, error -> showMessage(getString(R.string.help_tickets_failed))));
    }

    /**
     * Runner for one-shot calls: the call runs on an io thread, then on the main thread either
     * done runs or the string resource failure is shown.
     */
    private void run(Completable call, Runnable done, int failure) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done::run, error -> showMessage(getString(failure))));
    }

    private void showDetails(SupportTicketDetail detail) {
        // Stored before rendering, so the edit and channel buttons open the newest detail.
        this.detail = detail;
        ((TextView) findViewById(R.id.help_ticket_summary)).setText(
                getString(R.string.help_ticket_row, detail.getId(), detail.getCategory(), detail.getStatus()));
        ((TextView) findViewById(R.id.help_ticket_description)).setText(detail.getDescription());
        ((TextView) findViewById(R.id.help_ticket_email)).setText(detail.getContactEmail());
        // Close is offered only for a status of exactly "OPEN". For example, "CLOSED", another
        // casing or null hides it.
        findViewById(R.id.help_ticket_close).setVisibility("OPEN".equals(detail.getStatus()) ? View.VISIBLE : View.GONE);
    }

    private void showSheet(BaseFragment fragment) {
        // Each sheet replaces the one in help_ticket_sheet and goes on the back stack. Back
        // therefore removes the sheet before it finishes the activity, and EditContactFragment can
        // leave with popBackStack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.help_ticket_sheet, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showMessage(String text) {
        // The message stays visible; a later successful load does not hide it.
        TextView message = findViewById(R.id.help_ticket_message);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public NotificationChannelFragment showNotificationChannel(SupportTicketDetail ticketDetail) {
        // The cast requires the builder to return a NotificationChannelFragment.
        NotificationChannelFragment fragment = (NotificationChannelFragment) mBuilder.provideNotificationChannelScreen(ticketDetail);
        showSheet(fragment);
        return fragment;
    }

    @Override
    public EditContactFragment showEditContact(SupportTicketDetail ticketDetail) {
        EditContactFragment fragment = (EditContactFragment) mBuilder.provideEditContactScreen(ticketDetail);
        showSheet(fragment);
        return fragment;
    }
}
