package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import app.R;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportBuilderImpl;
import app.resources.HelpAndSupportInjector;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A ticket's details (the TICKET_RESPONSE extra names the ticket): what it is about, its state and
 * its contact, which the user may change; an open ticket may be closed.
 */
public class SupportTicketDetailActivity extends AppCompatActivity {
    public HelpAndSupportBuilderImpl mBuilder;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SupportTicketResponse.Ticket ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        setContentView(R.layout.help_ticket_detail);
        ticket = (SupportTicketResponse.Ticket) getIntent().getSerializableExtra("TICKET_RESPONSE");
        findViewById(R.id.help_ticket_close).setOnClickListener(v -> run(
                mBuilder.supportTicketRepository.closeTicket(ticket.getId()),
                () -> startActivity(mBuilder.provideTicketCloseSuccessScreen(this)), R.string.help_ticket_close_failed));
        findViewById(R.id.help_ticket_save_contact).setOnClickListener(v -> run(
                mBuilder.supportTicketRepository.updateContact(ticket.getId(),
                        ((EditText) findViewById(R.id.help_ticket_email)).getText().toString(), null),
                this::load, R.string.help_ticket_contact_failed));
        load();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void load() {
        disposables.add(mBuilder.supportTicketRepository.getTicketDetail(ticket.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetails, error -> showMessage(getString(R.string.help_tickets_failed))));
    }

    private void run(Completable call, Runnable done, int failure) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done::run, error -> showMessage(getString(failure))));
    }

    private void showDetails(SupportTicketDetail detail) {
        ((TextView) findViewById(R.id.help_ticket_summary)).setText(
                getString(R.string.help_ticket_row, detail.getId(), detail.getCategory(), detail.getStatus()));
        ((TextView) findViewById(R.id.help_ticket_description)).setText(detail.getDescription());
        ((EditText) findViewById(R.id.help_ticket_email)).setText(detail.getContactEmail());
        findViewById(R.id.help_ticket_close).setVisibility("OPEN".equals(detail.getStatus()) ? View.VISIBLE : View.GONE);
    }

    private void showMessage(String text) {
        TextView message = findViewById(R.id.help_ticket_message);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
