/*
 * Declares the notifications list screen's router, view, interactor and presenter interfaces as
 * nested types. The presenter exposes ConsentStream factories for loading notifications and
 * add-ons, and receives user events from the list's click listeners. Results reach it through
 * onNotificationsLoaded, onLoadError and similar callbacks, and the view and router carry out what
 * it decides.
 */
package app.resources;

import android.content.Intent;

import com.moengage.addon.inbox.model.InboxMessage;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.api.response.AddOnRequestedResponse;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.List;

public final class NotificationsListContract {

  //region Router

  public interface NotificationsListRouter extends BaseRouterContract {

    void openHome();

    void openNotificationDetail(Notification notification);

    void openNotification(Notification notification);

    void openAddOn(String addonUrl, int addonState);

    void openAction(String actionUrl, String method, String groupName, String extraHeader);

    void openMessage(InboxMessage message, String accessToken, int type);
  }

  //endregion

  //region View

  public interface NotificationsListView extends BaseViewContract<NotificationsListPresenter> {

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showNoNetwork();

    void showError();

    void showNotifications(ListState state, List<BaseItem> notifications, NotificationFilter filter);

    void showNotificationDetail(BaseItem notification);

    void setSwipeRefresh(boolean enabled);

    void setRefreshing(boolean refresh);

    void showCount(int count);

    void hideProgress();

    NotificationFilter getFilter();

    String getTitle();

    void finishSelection();
  }

  //endregion

  //region Interactor

  public interface NotificationsListInteractor extends Interactor<NotificationsListPresenter> {

    void deleteNotifications(List<Notification> notifications);

    void requestAddOn(String url, AddOnRequested addOnRequestedList);

    void cancelAddOn(String url, AddOnRequested addOnRequestedList);

    void markAsRead(List<Notification> notifications);

    void updateStatus(Notification notification, Notification.Status status);

    /**
     * Takes an index rather than a notification, unlike deleteNotifications, which takes a list of
     * notifications.
     */
    void removeNotificationAt(int position);
  }

  //endregion

  //region Presenter

  public interface NotificationsListPresenter extends BasePresenterContract {

    ConsentStream<StreamData<List<Notification>>> loadNotifications();

    /**
     * Returns a raw ConsentStream, like loadAddOnList and loadAddOnStatus, so callers get no
     * element type from these three.
     */
    ConsentStream loadMore();

    ConsentStream<AddOnRequestedResponse> requestAddOns();

    ConsentStream loadAddOnList();

    ConsentStream<AddOnRequestedResponse> loadAddOnRequest();

    ConsentStream loadAddOnStatus();

    void onStart();

    void onRefreshClicked();

    /**
     * The check, click, delete, detail, mark and open item listeners all call this, each passing
     * its own bound item.
     */
    void onNotificationClicked(BaseItem notification);

    /**
     * Called by NotificationItemSelectClickListener with its bound item.
     */
    void onNotificationSelected(BaseItem notification);

    /**
     * Called by NotificationItemRemoveClickListener with its bound item.
     */
    void onNotificationDeleted(BaseItem notification);

    void onStatusChanged(String id, Notification.Status status);

    /**
     * An admin approves an employee's add-on request.
     */
    void onAddOnApproved(Notification notification);

    /**
     * An admin rejects an employee's add-on request, with the reason given.
     */
    void onAddOnRejected(String addOnProductOrderId, String reason);

    /**
     * Called by NotificationsListMarkAllClickListener.
     */
    void onMarkAllClicked();

    /**
     * Receives the model that NotificationListItemViewClickListener takes from a NotificationItem.
     */
    void onItemClicked(NotificationListItemView.Model adapterListener);

    void refreshNotifications();

    void onNotificationsLoaded(List<Notification> notifications);

    void onLoadError(Throwable throwable, List<Notification> notifications);

    void onNotificationsUpdated(List<Notification> notifications);

    void onNotificationsRemoved(List<Notification> notifications);

    void onNotificationsAdded(List<Notification> notifications);

    void onAddOnResponse(AddOnRequestedResponse response);

    void onAddOnRequested(AddOnRequestedResponse response);

    void onActionFailed(Throwable throwable, String bodyMessage);

    /**
     * The landing presenter reads this, after checking mPresenter is non-null, to decide whether a
     * page allows pull-to-refresh.
     */
    boolean canRefresh();

    /**
     * Called by NotificationsListDeleteAllClickListener.
     */
    void onDeleteAllClicked();

    void onFilterChanged(NotificationFilter filter);

    int getSelectedCount();

    int getUnreadCount();

    boolean isSelectionMode();

    void onActivityResult(int requestCode, int responseCode, Intent data);

    void showEmptyState();
  }

  //endregion
}
