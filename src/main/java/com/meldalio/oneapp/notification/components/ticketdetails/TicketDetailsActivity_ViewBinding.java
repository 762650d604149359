/*
 * Connects TicketDetailsActivity's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each id under the given root view, checks its type,
 * and assigns it straight into the activity's package-visible fields. unbind clears the same
 * fields so the activity stops holding views. unbind can succeed only once per binding object.
 */
package com.meldalio.oneapp.notification.components.ticketdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppButtonContainer;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.resources.R;

import butterknife.internal.Utils;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity. unbind nulls it, and that null is also how
     * a second unbind call is detected.
     */
    private TicketDetailsActivity target;

    /**
     * source is the root searched for each id. Every lookup is required, so a layout that lacks
     * one of these ids, or holds it with a different view type, makes the constructor throw rather
     * than leave a field null. The quoted field names serve only to label that error.
     */
    public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target, View source) {
        this.target = target;
        // Each annotated field in the activity needs a matching assignment here and a matching
        // clear in unbind. A field added there but not here stays null after binding.
        target.mTicketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'mTicketName'", TextView.class);
        target.mTicketStatusIcon = Utils.findRequiredViewAsType(source, R.id.ticket_status_icon, "field 'mTicketStatusIcon'", ImageView.class);
        target.mTicketStatusLabel = Utils.findRequiredViewAsType(source, R.id.ticket_status_label, "field 'mTicketStatusLabel'", TextView.class);
        target.mTicketStatusContainer = Utils.findRequiredViewAsType(source, R.id.ticket_status_container, "field 'mTicketStatusContainer'", LinearLayout.class);
        target.mTicketDetailedStatus = Utils.findRequiredViewAsType(source, R.id.ticket_detailed_status, "field 'mTicketDetailedStatus'", TextView.class);
        target.mTicketDetailedStatusContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detailed_status_container, "field 'mTicketDetailedStatusContainer'", LinearLayout.class);
        target.mTicketEstimatedTime = Utils.findRequiredViewAsType(source, R.id.ticket_estimated_time, "field 'mTicketEstimatedTime'", TextView.class);
        target.mTicketEstimatedTimeContainer = Utils.findRequiredViewAsType(source, R.id.ticket_estimated_time_container, "field 'mTicketEstimatedTimeContainer'", LinearLayout.class);
        target.mTicketCreationDate = Utils.findRequiredViewAsType(source, R.id.ticket_creation_date, "field 'mTicketCreationDate'", TextView.class);
        target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticket_date, "field 'mTicketDate'", TextView.class);
        target.mTicketCreationDateContainer = Utils.findRequiredViewAsType(source, R.id.ticket_creation_date_container, "field 'mTicketCreationDateContainer'", LinearLayout.class);
        target.mTicketNumber = Utils.findRequiredViewAsType(source, R.id.ticket_number, "field 'mTicketNumber'", TextView.class);
        target.mTicketNumberContainer = Utils.findRequiredViewAsType(source, R.id.ticket_number_container, "field 'mTicketNumberContainer'", LinearLayout.class);
        target.mTicketCompany = Utils.findRequiredViewAsType(source, R.id.ticket_company, "field 'mTicketCompany'", TextView.class);
        target.mTicketCompanyContainer = Utils.findRequiredViewAsType(source, R.id.ticket_company_container, "field 'mTicketCompanyContainer'", LinearLayout.class);
        target.mButtonCallCustomerSupport = Utils.findRequiredViewAsType(source, R.id.button_call_customer_support, "field 'mButtonCallCustomerSupport'", AppButton.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ScrollView.class);
        target.mFooterCard = Utils.findRequiredViewAsType(source, R.id.footer_card, "field 'mFooterCard'", AppButtonContainer.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so that it can be cleared first, which marks the binding
        // as used before any view field is nulled.
        TicketDetailsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTicketName = null;
            target.mTicketStatusIcon = null;
            target.mTicketStatusLabel = null;
            target.mTicketStatusContainer = null;
            target.mTicketDetailedStatus = null;
            target.mTicketDetailedStatusContainer = null;
            target.mTicketEstimatedTime = null;
            target.mTicketEstimatedTimeContainer = null;
            target.mTicketCreationDate = null;
            target.mTicketDate = null;
            target.mTicketCreationDateContainer = null;
            target.mTicketNumber = null;
            target.mTicketNumberContainer = null;
            target.mTicketCompany = null;
            target.mTicketCompanyContainer = null;
            target.mButtonCallCustomerSupport = null;
            target.mContentContainer = null;
            target.mFooterCard = null;
            target.mProgressBar = null;
            return;
        }
        // Reached only when target is already null, meaning unbind already ran on this binding;
        // calling unbind twice throws on the second call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
