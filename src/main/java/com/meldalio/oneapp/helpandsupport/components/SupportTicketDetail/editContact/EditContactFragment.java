/*
 * Edits the contact e-mail of one ticket inside the sheet of SupportTicketDetailActivity.
 * onViewCreated reads the detail argument, fills the field and wires Save. Save sends the new
 * e-mail, with the detail's unchanged phone, through the host's repository. On success the host
 * reloads and this sheet is popped off the back stack. On failure the sheet stays open with an
 * error line, so the user can try again.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;

import app.R;
import app.resources.BaseView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The contact details of a ticket (the EXTRA_TICKET_DETAIL argument), to edit over the ticket's
 * details: Save stores the contact e-mail and brings the details back with it; a contact the
 * server refuses is said so.
 */
public class EditContactFragment extends BaseFragment<BaseView> {
    /**
     * No presenter: the fragment calls the host's repository directly.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.help_edit_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set. The detail must be stored under
        // EXTRA_TICKET_DETAIL, because its e-mail is read on the next line.
        SupportTicketDetail detail = (SupportTicketDetail) requireArguments().getSerializable("EXTRA_TICKET_DETAIL");
        EditText email = view.findViewById(R.id.help_contact_email);
        email.setText(detail.getContactEmail());
        view.findViewById(R.id.help_contact_save).setOnClickListener(v -> {
            // Works only when hosted in SupportTicketDetailActivity; the cast gives access to its
            // mBuilder and load.
            SupportTicketDetailActivity host = (SupportTicketDetailActivity) requireActivity();
            // The phone goes back as the detail holds it, so only the e-mail changes. The field's
            // text is read at tap time, not when the view was built.
            mCompositeDisposable.add(host.mBuilder.supportTicketRepository
                    .updateContact(detail.getId(), email.getText().toString(), detail.getContactPhone())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Reloads first, so the details show the stored e-mail once the sheet is
                        // popped.
                        host.load();
                        getParentFragmentManager().popBackStack();
                    }, error -> {
                        TextView message = view.findViewById(R.id.help_contact_message);
                        message.setText(R.string.help_ticket_contact_failed);
                        message.setVisibility(View.VISIBLE);
                    }));
        });
    }
}
