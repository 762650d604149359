/*
 * Groups the interfaces that the support ticket detail views and navigators implement. It holds no
 * code, only method signatures, so any change to a signature must be made in every implementation.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

/**
 * Final and has no members besides its nested interfaces, so it serves only to group them under
 * one name.
 */
public final class SupportTicketDetailContracts {
    /**
     * View driven by the presenter. It has calls that show the details, the empty state, dialogs,
     * errors and progress. It also exposes the ticket id, the backstack and service-triggered
     * flags, and the two child fragments.
     */
    public interface SupportTicketDetailPresenterView extends BaseView {
        void showDetails(SupportTicketDetail supportTicketDetail);
        void showEmptyState();
        void showDialog(String title, String message);
        void goBack();
        void showError(String message);
        ConsentStream<SupportTicketDetail> getTicketDetailObservable();
        NotificationChannelFragment getNotificationChannelFragment();
        void showProgress();
        EditContactFragment getEditContactFragment();
        void hideProgress();

        void showThrowableError(Throwable throwable);

        String getTicketId();

        boolean isCustomBackstack();

        boolean isServiceTriggered();
    }

    public interface TicketDetailNavigationView extends BaseCmdFactory {
        void closeScreen();
        void showMessage(String errorMessage);
        NotificationChannelFragment showNotificationChannel(SupportTicketDetail ticketDetail);
        EditContactFragment showEditContact(SupportTicketDetail ticketDetail);
    }

    /**
     * This navigation view and SupportTicketDetailView are both typed with
     * SupportTicketDetailPresenterView through their generic base interfaces.
     */
    public interface HelpAndSupportNavigationView extends BaseNavigationView<SupportTicketDetailPresenterView> {
        void showTicketDetail(SupportTicketDetail supportTicketDetail);
    }

    public interface SupportTicketDetailView extends BaseView2<SupportTicketDetailPresenterView> {
        /**
         * Receives the detail together with flags for opening from the ticket list and for the
         * optimized trouble ticket flow, plus the customer id.
         */
        void showTicketDetails(SupportTicketDetail ticketDetail, boolean invokedFromTicketList,
                               boolean optimizedTroubleTicketFlowEnabled, String customerId);
        void showTitle(String ticketId);
        void showLoading();
        void refresh();
        void setActionVisible(boolean actionTabAvailable);
        SupportTicketResponse.Ticket getTicket();

        android.content.Context getViewContext();
    }
}
