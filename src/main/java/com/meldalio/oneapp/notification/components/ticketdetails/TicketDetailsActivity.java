/*
 * Shows one support ticket's details. The activity builds a presenter from dependencies reached
 * through the service locator and from a ticket id taken from the launching intent, and passes
 * itself to that presenter as the view. The methods below are the calls that can update the
 * screen: the loading pair swaps the progress bar and the scrolling content, and each field setter
 * fills a text view and reveals its row. Clicks on the support button are routed back to the
 * presenter.
 */
package com.meldalio.oneapp.notification.components.ticketdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppButtonContainer;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.resources.CallCustomerSupportListener;
import app.resources.NotificationIntentFactory;
import app.resources.R;
import app.resources.ServiceLocator;
import app.resources.TicketDetailsComponent;
import app.resources.TicketDetailsContract;
import app.resources.TicketDetailsFormatter;
import app.resources.TicketDetailsPresenter;
import app.resources.TicketDetailsUseCase;

import javax.inject.Inject;
import androidx.core.content.ContextCompat;

public class TicketDetailsActivity extends BaseActivity<TicketDetailsContract.Presenter> implements TicketDetailsContract.View {

    /**
     * Annotated for injection and read right after the install call in initPresenter. It bundles
     * the repositories, scheduler provider, resource provider and date formatter that the
     * presenter graph is built from.
     */
    @Inject
    public NotificationIntentFactory mNotificationBuilder;

    @BindView(R.id.ticket_name)
    TextView mTicketName;
    @BindView(R.id.ticket_status_icon)
    ImageView mTicketStatusIcon;
    @BindView(R.id.ticket_status_label)
    TextView mTicketStatusLabel;
    @BindView(R.id.ticket_status_container)
    LinearLayout mTicketStatusContainer;
    @BindView(R.id.ticket_detailed_status)
    TextView mTicketDetailedStatus;
    @BindView(R.id.ticket_detailed_status_container)
    LinearLayout mTicketDetailedStatusContainer;
    @BindView(R.id.ticket_estimated_time)
    TextView mTicketEstimatedTime;
    @BindView(R.id.ticket_estimated_time_container)
    LinearLayout mTicketEstimatedTimeContainer;
    @BindView(R.id.ticket_creation_date)
    TextView mTicketCreationDate;
    @BindView(R.id.ticket_date)
    TextView mTicketDate;
    @BindView(R.id.ticket_creation_date_container)
    LinearLayout mTicketCreationDateContainer;
    @BindView(R.id.ticket_number)
    TextView mTicketNumber;
    @BindView(R.id.ticket_number_container)
    LinearLayout mTicketNumberContainer;
    @BindView(R.id.ticket_company)
    TextView mTicketCompany;
    @BindView(R.id.ticket_company_container)
    LinearLayout mTicketCompanyContainer;
    @BindView(R.id.button_call_customer_support)
    AppButton mButtonCallCustomerSupport;
    @BindView(R.id.content_container)
    ScrollView mContentContainer;
    @BindView(R.id.footer_card)
    AppButtonContainer mFooterCard;
    @BindView(R.id.progress_bar)
    AppProgressBar mProgressBar;

    @Override
    public void setView() {
        setContentView(R.layout.activity_ticket_details);
    }

    /**
     * The install call has to run before mNotificationBuilder is read on the following line.
     * Otherwise the field is still null and reading its members throws.
     */
    @Override
    public void initPresenter() {
        ((TicketDetailsComponent) ServiceLocator.get()).install(this);
        NotificationIntentFactory notificationBuilder = this.mNotificationBuilder;
        // If the intent has no "Param.TicketId" extra, this is null, and the null is passed to the
        // use case unchanged.
        String ticketId = getIntent().getStringExtra("Param.TicketId");
        // Wires the view, use case, formatter and two shared helpers in one expression. The
        // formatter gets the view context, and every other dependency comes from the injected
        // holder.
        setPresenter(new TicketDetailsPresenter(this,
                new TicketDetailsUseCase(notificationBuilder.notificationRepository, notificationBuilder.userRepository,
                        notificationBuilder.schedulerProvider, ticketId),
                new TicketDetailsFormatter(getViewContext()), notificationBuilder.resourceProvider,
                notificationBuilder.dateFormatter));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener is attached only after super.onCreate returns, so the button field must be
        // bound by then or this line throws a NullPointerException.
        super.onCreate(savedInstanceState);
        mButtonCallCustomerSupport.setOnClickListener(new CallCustomerSupportListener(this));
    }

    @Override
    public final void showLoading() {
        // Uses GONE rather than INVISIBLE, so the hidden content takes no space while the progress
        // bar shows; hideLoading reverses both.
        mProgressBar.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTicketName(String ticketName) {
        mTicketName.setText(ticketName);
    }

    @Override
    public final void setTicketStatus(int ticketStatusIconResId, CharSequence ticketStatusString) {
        // An id of zero or below counts as no icon: the label is still set and the row shown, but
        // the previous drawable stays. For example, setTicketStatus(0, "Open") changes only the
        // text.
        if (ticketStatusIconResId > 0) {
            mTicketStatusIcon.setImageDrawable(ContextCompat.getDrawable(getViewContext(), ticketStatusIconResId));
        }
        mTicketStatusLabel.setText(ticketStatusString);
        // None of the setters hide their container, so once a row has been revealed it stays
        // visible for the life of the screen.
        mTicketStatusContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTicketDetailedStatus(String detailedStatusString) {
        mTicketDetailedStatus.setText(detailedStatusString);
        mTicketDetailedStatusContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTicketEstimatedTime(CharSequence estimatedTimeString) {
        mTicketEstimatedTime.setText(estimatedTimeString);
        mTicketEstimatedTimeContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTicketCreationDate(String creationDateString) {
        // The same string fills two views, the creation date row and the separate date label, and
        // both are made visible.
        mTicketCreationDate.setText(creationDateString);
        mTicketCreationDateContainer.setVisibility(View.VISIBLE);
        mTicketDate.setText(creationDateString);
        mTicketDate.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTicketNumber(String ticketNumberString) {
        mTicketNumber.setText(ticketNumberString);
        mTicketNumberContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTicketCompany(String ticketCompanyString) {
        mTicketCompany.setText(ticketCompanyString);
        mTicketCompanyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setFooterVisible(boolean footerVisible) {
        // GONE removes the footer from layout entirely, so the content above can use its space.
        mFooterCard.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
    }

    // Called by the click listener of the call-customer-support button.
    public static void callCustomerSupport(TicketDetailsActivity activity) {
        // Reads the presenter field held by the base class, so the presenter must have been set by
        // initPresenter before the first click arrives.
        activity.mPresenter.onCallCustomerSupportClicked();
    }
}
