/*
 * Drives the notifications list. It filters the interactor's loaded notifications by the
 * NotificationFilter into item models, keeps selection flags across reloads, and renders the
 * models as add-on request items or normal items. A click either toggles selection or opens the
 * notification through the router, and bulk actions act on the chosen models. Each change the
 * interactor completes ends selection mode and asks for a refresh, whose result comes back through
 * onNotificationsLoaded. onCreate must run first, because it reads the filter from the view and
 * starts the interactor.
 */
package app.resources;

import android.app.Activity;
import android.content.Intent;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.api.response.AddOnRequestedResponse;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the notifications list. A click opens a notification and marks it read; a long
 * click starts selecting, and then clicks select; the selected notifications, or all when none is
 * selected, are marked read or deleted together. After each change the list is loaded again.
 */
public final class NotificationsListPresenterImpl
        extends BasePresenter<NotificationsListContract.NotificationsListView, NotificationsListContract.NotificationsListRouter, NotificationsListContract.NotificationsListInteractor>
        implements NotificationsListContract.NotificationsListPresenter {
    /**
     * Request code checked in onActivityResult. Only a RESULT_OK return with this code triggers a
     * refresh.
     */
    static final int REQUEST_DETAIL = 7001;

    /**
     * Models of the notifications that passed the filter, in load order. The list is replaced on
     * each load, and selection is carried over by equality.
     */
    private List<NotificationListItemView.Model> models = new ArrayList<>();
    private NotificationFilter filter;
    /**
     * Set by a long click and cleared only by finishSelecting, after the interactor reports a
     * completed change.
     */
    private boolean selecting;
    private boolean started;

    public NotificationsListPresenterImpl(NotificationsListContract.NotificationsListView view,
                                          NotificationsListContract.NotificationsListInteractor interactor,
                                          NotificationsListContract.NotificationsListRouter router) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        filter = mView.getFilter();
        mInteractor.init();
    }

    private <T> ConsentStream<T> composer() {
        // Each ConsentStream accessor returns a new transformer built from the view's context with
        // io scheduling. The cast requires the view to also be a BaseView2.
        return DetailsViewFactory.create(((BaseView2<?>) mView).getViewContext(), null, Schedulers.io(), null);
    }

    /** Back on the list, it shows what was done meanwhile, such as a message answered or deleted. */
    @Override
    public void onStart() {
        // The first start is skipped because onCreate's init has just started a load.
        if (started) {
            mInteractor.refresh();
        }
        started = true;
    }

    @Override
    public ConsentStream<StreamData<List<Notification>>> loadNotifications() {
        return composer();
    }

    @Override
    public ConsentStream loadMore() {
        return composer();
    }

    @Override
    public ConsentStream<AddOnRequestedResponse> requestAddOns() {
        return composer();
    }

    @Override
    public ConsentStream loadAddOnList() {
        return composer();
    }

    @Override
    public ConsentStream<AddOnRequestedResponse> loadAddOnRequest() {
        return composer();
    }

    @Override
    public ConsentStream loadAddOnStatus() {
        return composer();
    }

    @Override
    public void onRefreshClicked() {
        refreshNotifications();
    }

    @Override
    public void refreshNotifications() {
        mView.setRefreshing(true);
        mInteractor.refresh();
    }

    @Override
    public void onNotificationClicked(BaseItem notification) {
        onItemClicked((NotificationListItemView.Model) notification.getData());
    }

    @Override
    public void onNotificationSelected(BaseItem notification) {
        // A long click turns on selection mode and then goes through onItemClicked, so the
        // long-pressed item becomes the first one selected.
        selecting = true;
        onItemClicked((NotificationListItemView.Model) notification.getData());
    }

    @Override
    public void onNotificationDeleted(BaseItem notification) {
        // Deletes only this item, whatever else is selected.
        mInteractor.deleteNotifications(Collections.singletonList(((NotificationListItemView.Model) notification.getData()).notification));
    }

    @Override
    public void onStatusChanged(String id, Notification.Status status) {
        // Every model with a matching id is updated. If no model matches, nothing is sent.
        for (NotificationListItemView.Model model : models) {
            if (model.notification.getId().equals(id)) {
                mInteractor.updateStatus(model.notification, status);
            }
        }
    }

    @Override
    public void onAddOnApproved(Notification notification) {
        // The add-on product order id is used both as the url argument and in the request body.
        // This requires the notification to carry B2B add-on details.
        String orderId = notification.getB2bNotification().getAddOnDetails().getAddOnProductOrderId();
        mInteractor.requestAddOn(orderId, new AddOnRequested().setAddOnProductOrderId(orderId));
    }

    @Override
    public void onAddOnRejected(String addOnProductOrderId, String reason) {
        mInteractor.cancelAddOn(addOnProductOrderId, new AddOnRequested().setAddOnProductOrderId(addOnProductOrderId).setRejectReason(reason));
    }

    /** The selected notifications, or all of them when none is selected. */
    private List<Notification> chosen() {
        List<Notification> chosen = new ArrayList<>();
        for (NotificationListItemView.Model model : models) {
            if (model.selected) {
                chosen.add(model.notification);
            }
        }
        // For example, three models with none selected yield all three, while three with one
        // selected yield only that one.
        if (chosen.isEmpty()) {
            for (NotificationListItemView.Model model : models) {
                chosen.add(model.notification);
            }
        }
        return chosen;
    }

    @Override
    public void onMarkAllClicked() {
        mInteractor.markAsRead(chosen());
    }

    @Override
    public void onDeleteAllClicked() {
        mInteractor.deleteNotifications(chosen());
    }

    @Override
    public void onItemClicked(NotificationListItemView.Model model) {
        // In selection mode a click only flips the model's flag and redraws. It opens nothing and
        // marks nothing read.
        if (selecting) {
            model.selected = !model.selected;
            show();
            return;
        }
        Notification notification = model.notification;
        // Only unread HAL notifications are marked read when opened; MoEngage messages are not
        // marked here.
        if (model.isUnread() && notification.getSubType() == Notification.SubType.HAL) {
            mInteractor.markAsRead(Collections.singletonList(notification));
        }
        // MoEngage messages open through openMessage, NOTIFICATION and TICKET types open their
        // details screen, and every other type goes to openNotification.
        if (notification.getSubType() == Notification.SubType.MOENGAGE) {
            mRouter.openMessage(notification.getMoengageMessage(), null, 0);
        } else if (notification.getType() == Notification.Type.NOTIFICATION || notification.getType() == Notification.Type.TICKET) {
            mRouter.openNotificationDetail(notification);
        } else {
            mRouter.openNotification(notification);
        }
    }

    @Override
    public void onNotificationsLoaded(List<Notification> notifications) {
        List<NotificationListItemView.Model> loaded = new ArrayList<>();
        for (Notification notification : notifications) {
            // Notifications that the filter rejects get no model, so counts, selection and bulk
            // actions see only the filtered list.
            if (accepts(notification)) {
                NotificationListItemView.Model model = new NotificationListItemView.Model(notification);
                // isSelected reads the previous models before they are replaced below. A selection
                // therefore survives a reload while an equal notification is still present.
                model.selected = isSelected(notification);
                loaded.add(model);
            }
        }
        models = loaded;
        mView.hideProgress();
        show();
    }

    private boolean isSelected(Notification notification) {
        for (NotificationListItemView.Model model : models) {
            if (model.selected && model.notification.equals(notification)) {
                return true;
            }
        }
        return false;
    }

    private boolean accepts(Notification notification) {
        // A null filter shows everything, just as ALL does.
        if (filter == null || filter == NotificationFilter.ALL) {
            return true;
        }
        switch (filter) {
            case TICKETS:
                return notification.getType() == Notification.Type.TICKET;
            case ORDERS:
                return notification.getType() == Notification.Type.ORDER;
            case MOENGAGE:
                return notification.getSubType() == Notification.SubType.MOENGAGE;
            // Any other filter value keeps only notifications that carry a B2B notification.
            default:
                return notification.getB2bNotification() != null;
        }
    }

    private void show() {
        // The unread count and the swipe-refresh state are updated even when the list is empty.
        mView.showCount(getUnreadCount());
        mView.setSwipeRefresh(canRefresh());
        if (models.isEmpty()) {
            mView.showEmptyView();
            return;
        }
        List<BaseItem> items = new ArrayList<>();
        for (NotificationListItemView.Model model : models) {
            // ADDON_REQUESTED_ADMIN notifications get the add-on request item, and all others get
            // the selectable NotificationItem.
            items.add(model.notification.getType() == Notification.Type.ADDON_REQUESTED_ADMIN
                    ? new AddOnRequestNotificationItem(new AddOnRequestNotificationView.Model(model.notification))
                    : new NotificationItem(model));
        }
        mView.showNotifications(selecting ? ListState.SELECTING : ListState.NORMAL, items, filter);
    }

    @Override
    public void onLoadError(Throwable throwable, List<Notification> notifications) {
        mView.hideProgress();
        // An IOException, either thrown directly or as the immediate cause, shows the no-network
        // view. Any other error shows the generic error.
        if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
            mView.showNoNetwork();
        } else {
            mView.showError();
        }
    }

    @Override
    public void onNotificationsUpdated(List<Notification> notifications) {
        finishSelecting();
    }

    @Override
    public void onNotificationsRemoved(List<Notification> notifications) {
        finishSelecting();
    }

    @Override
    public void onNotificationsAdded(List<Notification> notifications) {
        mInteractor.refresh();
    }

    /**
     * Clears every flag before the refresh, so the next load carries no selection over through
     * isSelected.
     */
    private void finishSelecting() {
        selecting = false;
        for (NotificationListItemView.Model model : models) {
            model.selected = false;
        }
        mView.finishSelection();
        mInteractor.refresh();
    }

    @Override
    public void onAddOnResponse(AddOnRequestedResponse response) {
        mInteractor.refresh();
    }

    @Override
    public void onAddOnRequested(AddOnRequestedResponse response) {
        mInteractor.refresh();
    }

    @Override
    public void onActionFailed(Throwable throwable, String bodyMessage) {
        mView.hideProgress();
        mView.showError();
    }

    @Override
    public boolean canRefresh() {
        // show() passes this to the view, so swipe-to-refresh is offered only outside selection
        // mode.
        return !selecting;
    }

    @Override
    public void onFilterChanged(NotificationFilter filter) {
        // The new filter applies when the refresh's result reaches onNotificationsLoaded. Until
        // then the models filtered the old way stay on screen.
        this.filter = filter;
        mInteractor.refresh();
    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        for (NotificationListItemView.Model model : models) {
            count += model.selected ? 1 : 0;
        }
        return count;
    }

    @Override
    public int getUnreadCount() {
        // Counts only the filtered models, so the unread count shown changes with the filter.
        int count = 0;
        for (NotificationListItemView.Model model : models) {
            count += model.isUnread() ? 1 : 0;
        }
        return count;
    }

    @Override
    public boolean isSelectionMode() {
        return selecting;
    }

    /** Back from a notification's details, the list shows what was done there. */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode == REQUEST_DETAIL && responseCode == Activity.RESULT_OK) {
            mInteractor.refresh();
        }
    }

    @Override
    public void showEmptyState() {
        mView.showEmptyView();
    }
}
