/*
 * Shows a prepaid service's top-ups as a paged list grouped by month. The presenter pushes each
 * page through showHistory, which appends it to the kept history and rebuilds all rows from the
 * start, adding a month heading wherever the month changes. A scroll listener asks for the next
 * page once the last row is visible and no load is running. The inner RowAdapter makes top-up
 * cards, the loading row and the text rows for headings and the empty message.
 */
package com.meldalio.oneapp.service.components.balancedetails.topUpHistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem.TopupHistoryCardItemView;
import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.R;
import app.resources.BaseItem;
import app.resources.BaseItemAdapter;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.DateFormatUtil;
import app.resources.ItemListAdapter;
import app.resources.ServiceBuilder;
import app.resources.TextItemViewModel;
import app.resources.TopupHistoryContracts;
import app.resources.TopupHistoryFragmentRefresher;
import app.resources.TopupHistoryItemViewModel;
import app.resources.ViewType;

/**
 * The top-up history of a prepaid service (argument {@link #ARG_SERVICE_ID}): its top-ups under the
 * heading of their month; scrolling to the end loads the next page.
 */
public class TopupHistoryFragment extends BaseFragment<TopupHistoryContracts.Presenter> implements TopupHistoryContracts.View {
    /**
     * The service id stored by newInstance and read back by getScreenId.
     */
    public static final String ARG_SERVICE_ID = "serviceId";

    @Inject
    public ServiceBuilder mServiceBuilder;
    @Inject
    public DateFormatUtil mDateFormatUtil;

    /** The top-ups of the pages loaded so far. */
    private final List<TopupHistoryResponse.TopupHistoryItem> history = new ArrayList<>();
    /**
     * Created in onCreateView; clearItems, showHistory and addItem need the view to exist.
     */
    private ItemListAdapter adapter;
    /**
     * Null until onCreateView, which setLoading checks for.
     */
    private View progress;

    public static TopupHistoryFragment newInstance(String serviceId) {
        TopupHistoryFragment fragment = new TopupHistoryFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so a recreated fragment still knows its service.
        args.putString(ARG_SERVICE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Loads the next page; the list posts it, as a scroll callback may not change the list. */
    public static void refresh(TopupHistoryFragment fragment) {
        fragment.mPresenter.loadNextPage();
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        mServiceBuilder.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topup_history, container, false);
        progress = view.findViewById(R.id.topup_history_progress);
        RecyclerView list = view.findViewById(R.id.topup_history_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        // The presenter is read when a card is created, so RowAdapter is inner and non-static.
        adapter = new ItemListAdapter(new RowAdapter(getContext()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires while no load is running and the last visible row is the last row. For
                // example, with 20 rows, a last visible position of 19 is at least 19. With no
                // rows, NO_POSITION (-1) is at least -1, so this also holds.
                if (!mPresenter.isLoading() && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // The request is queued on the list, not made inside onScrolled.
                    recyclerView.post(new TopupHistoryFragmentRefresher(TopupHistoryFragment.this));
                }
            }
        });
        return view;
    }

    @Override
    public String getScreenId() {
        // Null when the fragment was created without arguments.
        return getArguments() != null ? getArguments().getString(ARG_SERVICE_ID) : null;
    }

    @Override
    public void setLoading(boolean loading) {
        // Calls that come before onCreateView are ignored.
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void clearItems() {
        // Clears the kept pages as well as the rows; it must run before reloading from the first
        // page, or the new pages are appended to the old ones.
        history.clear();
        adapter.setItems(new ArrayList<BaseItem>(), true);
    }

    @Override
    public void showHistory(TopupHistoryResponse response) {
        // Headings compare each item only with the previous item's month, so the history must be
        // in date order. For example, March, March, February gives a March heading, two cards, a
        // February heading and one card; March, February, March would give a second March heading.
        history.addAll(response.getTopupHistories());
        List<BaseItem> items = new ArrayList<>();
        String month = null;
        for (TopupHistoryResponse.TopupHistoryItem item : history) {
            // Joda's DateTime.parse expects an ISO date string and throws IllegalArgumentException
            // otherwise.
            String itemMonth = mDateFormatUtil.format("MMMM yyyy", DateTime.parse(item.getDate()));
            if (!itemMonth.equals(month)) {
                items.add(new TextItemViewModel(itemMonth));
                month = itemMonth;
            }
            items.add(new TopupHistoryItemViewModel(item));
        }
        // With no top-ups at all, a single text row shows the empty message through the same text
        // branch as a heading.
        if (items.isEmpty()) {
            items.add(new TextItemViewModel(mLanguageService.getString(R.string.topup_history_empty)));
        }
        // All rows are handed over each time, so the work grows with the number of pages loaded.
        adapter.setItems(items, true);
    }

    @Override
    public void addItem(BaseItem<?> item) {
        // Adds one row to the adapter only; history is not changed by it.
        adapter.addItem(item);
    }

    /** Makes the rows: a month's heading, a top-up's card and the loading row. */
    private final class RowAdapter extends BaseItemAdapter {
        RowAdapter(Context context) {
            super(context);
        }

        @Override
        public View createItemView(Context viewContext, BaseItem.ViewStyle viewStyle, int typeId) {
            // The presenter's expiry flag is read once, when a card is created, and the card keeps
            // it.
            if (typeId == ViewType.TOPUP_HISTORY) {
                return new TopupHistoryCardItemView(viewContext, mPresenter.isShowMultiplePrepaidExpiryDate());
            }
            // LOADING gets the loading layout; any other type gets the month layout. With a null
            // parent, the layout root's layout_* attributes are not applied.
            return LayoutInflater.from(viewContext).inflate(typeId == ViewType.LOADING
                    ? R.layout.topup_history_loading : R.layout.topup_history_month, null, false);
        }

        @Override
        public void bindItemView(View view, BaseItem item) {
            // Month and empty-message rows carry a String, and the month layout's root is expected
            // to be a TextView. Any other row is bound by the base adapter.
            if (view instanceof TextView) {
                ((TextView) view).setText((String) item.getData());
            } else {
                super.bindItemView(view, item);
            }
        }
    }
}
