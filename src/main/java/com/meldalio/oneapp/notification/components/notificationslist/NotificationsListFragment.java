/*
 * Shows the notifications list as one landing page. onCreateView wires the header, refresh,
 * settings, mark-all and delete-all controls. It also sets up the RecyclerView, whose adapter
 * ContentHolder lives as long as the fragment. The presenter drives the screen through the view
 * overrides: show() keeps at most one of progress, empty and error visible, and showNotifications
 * swaps in the rows with a list state. Row and bulk listeners hold the adapter and reach the
 * presenter through its this$0. A rejected add-on request opens a dialog on the child fragment
 * manager, and its result comes back through the listener registered in onCreate.
 */
package com.meldalio.oneapp.notification.components.notificationslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notification.components.rejectaddonrequest.RejectAddOnRequestDialog;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.resources.AddOnRequestNotificationItem;
import app.resources.AddOnRequestNotificationView;
import app.resources.BaseItem;
import app.resources.ComponentContainer;
import app.resources.LandingFragment;
import app.resources.LanguageService;
import app.resources.ListState;
import app.resources.NotificationComponent;
import app.resources.NotificationIntentFactory;
import app.resources.NotificationItem;
import app.resources.NotificationItemCheckedChangeListener;
import app.resources.NotificationItemRemoveClickListener;
import app.resources.NotificationItemSelectClickListener;
import app.resources.NotificationListItemViewClickListener;
import app.resources.NotificationsListContract;
import app.resources.NotificationsListDeleteAllClickListener;
import app.resources.NotificationsListFragmentClickListener;
import app.resources.NotificationsListFragmentRefreshClickListener;
import app.resources.NotificationsListFragmentSettingsClickListener;
import app.resources.NotificationsListMarkAllClickListener;
import app.resources.R;
import app.resources.RejectAddOnRequestContract;

/**
 * The list of the user's notifications: each opens, is selected or deleted from its row; the
 * selected ones (or all) are marked read or deleted together; the header shows the unread count
 * and leads to the notification settings.
 */
public class NotificationsListFragment extends LandingFragment<NotificationsListContract.NotificationsListPresenter>
        implements NotificationsListContract.NotificationsListView {

    /**
     * The concrete factory type is injected so that its settingNavigator and dateFormatter fields
     * can be used directly below.
     */
    @Inject
    public NotificationIntentFactory mNotificationBuilder;

    /** The search the landing was opened with; null for none. */
    public String searchQuery;

    /**
     * Created with the fragment itself, so the rows and list state outlive view recreation and are
     * simply handed to each new RecyclerView.
     */
    private final ContentHolder mContent = new ContentHolder(this);
    /**
     * These view fields are assigned in onCreateView.
     */
    private View mProgress;
    private View mEmpty;
    private View mError;
    private View mSelectionBar;
    private TextView mCount;
    private AppSwipeRefreshLayout mSwipeRefresh;

    @Override
    protected void initPresenter() {
        ((NotificationComponent) ComponentContainer.get()).inject(this);
        mNotificationBuilder.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the child fragment manager, the one the reject dialog is shown on in
        // bindAddOnRequest. The fragment is the lifecycle owner, and the order id and reason from
        // the result bundle go to the presenter, as null if a key is missing.
        getChildFragmentManager().setFragmentResultListener(RejectAddOnRequestContract.Companion.getSEND_STATUS_KEY(), this,
                (key, result) -> mPresenter.onAddOnRejected(result.getString(RejectAddOnRequestContract.Companion.getORDER_KEY()),
                        result.getString(RejectAddOnRequestContract.Companion.getREASON_KEY())));
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getText(R.string.notifications_list_title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_list, container, false);
        mProgress = view.findViewById(R.id.notifications_progress);
        mEmpty = view.findViewById(R.id.notifications_list_empty);
        mError = view.findViewById(R.id.notifications_error);
        mSelectionBar = view.findViewById(R.id.notifications_selection);
        mCount = view.findViewById(R.id.notifications_count);
        mSwipeRefresh = view.findViewById(R.id.notifications_swipe);
        // The swipe gesture calls the presenter directly, reaching the same presenter call as the
        // static onRefreshClicked.
        mSwipeRefresh.setOnRefreshListener(() -> mPresenter.onRefreshClicked());
        mError.setOnClickListener(new NotificationsListFragmentClickListener(this));
        view.findViewById(R.id.notifications_refresh).setOnClickListener(new NotificationsListFragmentRefreshClickListener(this));
        view.findViewById(R.id.notifications_settings).setOnClickListener(new NotificationsListFragmentSettingsClickListener(this));
        // The mark-all and delete-all listeners get the adapter rather than the fragment, and they
        // reach the presenter through its this$0.
        view.findViewById(R.id.notifications_mark_all).setOnClickListener(new NotificationsListMarkAllClickListener(mContent));
        view.findViewById(R.id.notifications_delete_all).setOnClickListener(new NotificationsListDeleteAllClickListener(mContent));
        RecyclerView list = view.findViewById(R.id.notifications_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mContent);
        return view;
    }

    /** The error view tries the load again. */
    public static void onViewClicked(NotificationsListFragment fragment) {
        // The error view calls refreshNotifications, while the swipe and refresh button go through
        // onRefreshClicked.
        fragment.mPresenter.refreshNotifications();
    }

    public static void onRefreshClicked(NotificationsListFragment fragment) {
        fragment.mPresenter.onRefreshClicked();
    }

    /** Opens the settings of the notifications the user gets. */
    public static void onSettingsClicked(NotificationsListFragment fragment) {
        // Settings open through the injected factory's settingNavigator.createPrivacyIntent.
        fragment.startActivity(fragment.mNotificationBuilder.settingNavigator.createPrivacyIntent(fragment.getContext()));
    }

    /**
     * Makes the given view visible and hides the other two; passing null hides all three, as
     * showNotifications does.
     */
    private void show(View shown) {
        for (View view : new View[]{mProgress, mEmpty, mError}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading() {
        show(mProgress);
    }

    @Override
    public void hideLoading() {
        // Unlike show(), this hides only the progress view and leaves the empty and error views as
        // they are.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Clearing the adapter keeps stale rows from staying behind the empty view.
        mContent.set(ListState.NORMAL, new ArrayList<>());
        show(mEmpty);
    }

    @Override
    public void showNoNetwork() {
        ((TextView) mError).setText(R.string.notifications_no_network);
        show(mError);
    }

    @Override
    public void showError() {
        ((TextView) mError).setText(R.string.notifications_error);
        show(mError);
    }

    @Override
    public void showNotifications(ListState state, List<BaseItem> notifications, NotificationFilter filter) {
        show(null);
        // The selection bar appears only in the SELECTING state.
        mSelectionBar.setVisibility(state == ListState.SELECTING ? View.VISIBLE : View.GONE);
        mContent.set(state, notifications);
    }

    @Override
    public void showNotificationDetail(BaseItem notification) {
        // Rebinds just the row whose item equals the given one in the adapter's current list.
        mContent.notifyItemChanged(mContent.items.indexOf(notification));
    }

    @Override
    public void setSwipeRefresh(boolean enabled) {
        mSwipeRefresh.setEnabled(enabled);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        mSwipeRefresh.setRefreshing(refresh);
    }

    @Override
    public void showCount(int count) {
        // The count is formatted into the localized string, and the label is hidden when the count
        // is zero.
        mCount.setText(mLanguageService.getText(R.string.notifications_unread_count, count));
        mCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        // Also stops the swipe spinner, which hideLoading leaves running.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public NotificationFilter getFilter() {
        Bundle args = getArguments();
        // Null when the fragment has no arguments or no filter among them.
        return args == null ? null : (NotificationFilter) args.getSerializable(NotificationIntentFactory.EXTRA_FILTER);
    }

    @Override
    public String getTitle() {
        return getTitle(mLanguageService).toString();
    }

    @Override
    public void finishSelection() {
        // Hides the bar only; the rows keep their selecting state until the next showNotifications
        // call.
        mSelectionBar.setVisibility(View.GONE);
    }

    /**
     * The rows of the list, each bound to the presenter of the fragment it belongs to.
     */
    public static final class ContentHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The owning fragment, used for its presenter, its notification builder and its child
         * fragment manager.
         */
        public final NotificationsListFragment this$0;
        private List<BaseItem> items = new ArrayList<>();
        private ListState state = ListState.NORMAL;

        ContentHolder(NotificationsListFragment fragment) {
            this.this$0 = fragment;
        }

        /**
         * Replaces the state and the list together, and keeps the list it is given rather than a
         * copy.
         */
        void set(ListState state, List<BaseItem> items) {
            this.state = state;
            this.items = items;
            // A full rebind is needed because the state change affects every row, not just the
            // changed items.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the item's own type value, which onCreateViewHolder compares
            // against the add-on layout id.
            return items.get(position).getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The add-on type gets a view built in code. Every other type inflates the standard
            // row, so onBindViewHolder assumes those items are NotificationItem with a
            // NotificationListItemView root.
            View row = viewType == R.layout.addOnRequestNotification ? new AddOnRequestNotificationView(parent.getContext())
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows are routed by the class of the recycled view rather than by view type.
            if (holder.itemView instanceof AddOnRequestNotificationView) {
                bindAddOnRequest((AddOnRequestNotificationView) holder.itemView, (AddOnRequestNotificationItem) items.get(position));
                return;
            }
            NotificationItem item = (NotificationItem) items.get(position);
            NotificationListItemView row = (NotificationListItemView) holder.itemView;
            // The old checked listener is cleared first so that setting the checkbox during bind
            // does not report a change for the item this recycled row showed before.
            row.checkBox.setOnCheckedChangeListener(null);
            // The row learns whether the list is in the SELECTING state, and it gets the factory's
            // date formatter.
            row.bind(item.getData(), state == ListState.SELECTING, this$0.mNotificationBuilder.dateFormatter);
            row.setOnClickListener(new NotificationListItemViewClickListener(this, item));
            // A long press acts as a select click and returns true to consume the event, so no
            // plain click follows it.
            row.setOnLongClickListener(view -> {
                new NotificationItemSelectClickListener(this, item).onClick(view);
                return true;
            });
            // The checked listener is attached only after bind, so it reacts to user changes and
            // not to the bind itself.
            row.checkBox.setOnCheckedChangeListener(new NotificationItemCheckedChangeListener(this, item));
            row.deleteButton.setOnClickListener(new NotificationItemRemoveClickListener(this, item));
        }

        /** An employee's add-on request, which the admin approves or rejects with a reason. */
        private void bindAddOnRequest(AddOnRequestNotificationView row, AddOnRequestNotificationItem item) {
            Notification notification = item.getData().getNotification();
            row.bind(item.getData());
            row.setApproveButtonClickListener(view -> this$0.mPresenter.onAddOnApproved(notification));
            // The dialog gets the order id of the request and is shown on the child fragment
            // manager, and its result comes back through the listener registered in onCreate.
            row.setRejectButtonClickListener(view -> RejectAddOnRequestDialog.newInstance(notification.getB2bNotification()
                    .getAddOnDetails().getAddOnProductOrderId()).show(this$0.getChildFragmentManager(), null));
        }

        @Override
        public int getItemCount() {
            // The count always follows the list last passed to set.
            return items.size();
        }
    }
}
