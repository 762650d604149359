/*
 * Holder for the ticket details screen's view and presenter pair. The presenter pushes each ticket
 * field into the view through the setters, shows or hides the loading state, and the view reports
 * the support-call tap back through the presenter.
 */
package app.resources;

/**
 * The ticket details screen: the rows the presenter fills in and the call to customer support.
 */
public final class TicketDetailsContract {

    /**
     * The private constructor keeps the holder from being instantiated; only its nested interfaces
     * are used.
     */
    private TicketDetailsContract() {
    }

    public interface View extends BaseView2<Presenter> {
        void showLoading();

        void hideLoading();

        void setTicketName(String ticketName);

        void setTicketStatus(int ticketStatusIconResId, CharSequence ticketStatusString);

        void setTicketDetailedStatus(String detailedStatusString);

        void setTicketEstimatedTime(CharSequence estimatedTimeString);

        void setTicketCreationDate(String creationDateString);

        void setTicketNumber(String ticketNumberString);

        void setTicketCompany(String ticketCompanyString);

        void setFooterVisible(boolean footerVisible);
    }

    public interface Presenter extends MvpPresenter {
        void onCallCustomerSupportClicked();
    }
}
