/*
 * Holds one call-list card's state and draws it into a plain view in bindView. The view shows a
 * title for the chosen period, a tappable label per period in items, the search box, filter check
 * boxes, and one text row per loaded call. Loading goes through a CallListPaginationPresenterImpl,
 * handed in by setPresenter, which reports back through setCards, appendCards, showEmptyCards and
 * refreshCards. Each of those updates rows and the loading, hasMoreItems and empty flags, then
 * asks the shared filterAdapter to redraw. filterCards dereferences mPresenter, which only
 * setPresenter assigns, so with non-empty items the visit or inject call in the constructor must
 * lead to setPresenter.
 */
package com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.service.data.entities.calllist.CallItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;
import app.resources.BaseItem;
import app.resources.BenefitsServiceBuilder;
import app.resources.CallListCardListener;
import app.resources.CallListItem;
import app.resources.CallListPaginationPresenterImpl;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.FilterAdapter;
import app.resources.FilterCardContract.FilterType;
import app.resources.FilterCriteria;
import app.resources.FilterGroups.FilterGroup;
import app.resources.FilterGroups.FilterOption;
import app.resources.LifecycleEvent;
import app.resources.PaginationContract;
import app.resources.SearchCallback;
import app.resources.ServiceItem;
import io.reactivex.Observable;

/**
 * The card of a service's calls: its months or billing cycles (items), the one chosen first; the
 * filters by direction, type and status and the search, where allowed; and the calls of the pages
 * loaded (CallListPaginationPresenterImpl).
 */
public class CallListCardAdapter extends CallListItem implements PaginationContract.PaginationView {

    /** What the card tells the screen: the search term entered. */
    public interface Listener extends SearchCallback {
    }

    /**
     * Must be non-null once the visit call returns, since inject is called on it next.
     */
    public BenefitsServiceBuilder mServiceBuilder;
    /**
     * Starts true: the card counts as loading until the presenter's first callback clears it.
     */
    public boolean loading = true;
    /**
     * Set by each setCards or appendCards call and cleared by showEmptyCards.
     */
    public boolean hasMoreItems;

    public final Context context;
    public final String contractId;
    public final String nonce;
    /**
     * The period entries. Their labels come from CallListPaginationPresenterImpl.getLabel, and the
     * first one is requested when the card is built.
     */
    public final List<?> items;
    private final ServiceItem serviceItem;
    private final Observable<LifecycleEvent> lifecycleObservable;
    private final Listener listener;
    private final CallListCardListener cardListener;
    private final FragmentManager fragmentManager;
    private final FilterAdapter filterAdapter;
    /**
     * Fixed order: direction at 0, type at 1, status at 2. The filter callback in bindView picks
     * groups by these positions.
     */
    private final List<FilterGroup> filterGroups;
    private final boolean isFilterAllowed;
    private final boolean isSearchAllowed;
    /**
     * The loaded call rows plus any non-call rows, such as one added by addCard. bindView draws a
     * non-call row as the loading text.
     */
    private final List<BaseItem> rows = new ArrayList<>();
    private CallListPaginationPresenterImpl mPresenter;
    /**
     * The label of the period last asked for. It is shown as the card title and requested again
     * when a filter changes.
     */
    private String selectedLabel;
    private boolean empty;
    /**
     * Filters start visible. hideFilters and showFilters toggle this, and isFilterAllowed must
     * also be true for the filters to show.
     */
    private boolean filtersShown = true;

    public CallListCardAdapter(Context context, String contractId, ServiceItem serviceItem, String nonce, Observable<LifecycleEvent> lifecycleObservable,
                               Listener listener, CallListCardListener cardListener, List<?> items, FragmentManager fragmentManager, FilterAdapter filterAdapter,
                               FilterGroup statusFilter, FilterGroup typeFilter, FilterGroup directionFilter, boolean isFilterAllowed, boolean isSearchAllowed) {
        this.context = context;
        this.contractId = contractId;
        this.serviceItem = serviceItem;
        this.nonce = nonce;
        this.lifecycleObservable = lifecycleObservable;
        this.listener = listener;
        this.cardListener = cardListener;
        this.items = items;
        this.fragmentManager = fragmentManager;
        this.filterAdapter = filterAdapter;
        // The list order here (direction, type, status) is the reverse of the parameter order
        // (status, type, direction). Arrays.asList gives a fixed-size list.
        this.filterGroups = Arrays.asList(directionFilter, typeFilter, statusFilter);
        this.isFilterAllowed = isFilterAllowed;
        this.isSearchAllowed = isSearchAllowed;
        ((ServiceScreenVisitor) ComponentContainer.get()).visit(this);
        mServiceBuilder.inject(this);
        // With no periods, nothing is requested and the title stays null.
        if (!items.isEmpty()) {
            filterCards(CallListPaginationPresenterImpl.getLabel(items.get(0)));
        }
    }

    @Override
    public void setPresenter(PaginationContract.PaginationPresenter presenter) {
        mPresenter = (CallListPaginationPresenterImpl) presenter;
        // Each presenter handed in is bound to the card's lifecycle events.
        mPresenter.bindToLifecycle(lifecycleObservable);
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    /** Loads the next page. */
    public void reload() {
        // Set before the request so that any check made during it sees a load in progress. The
        // presenter's callbacks set it back to false.
        loading = true;
        mPresenter.loadNextPage();
    }

    @Override
    public void filterCards(String str) {
        loading = true;
        // Stored so that the title and any later filter change use the same period.
        selectedLabel = str;
        mPresenter.filterCards(str);
    }

    @Override
    public void collapseCards() {
        mPresenter.collapseCards();
    }

    public void searchCards(String str) {
        mPresenter.searchCards(str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_list_card;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.call_list_card_title)).setText(selectedLabel);
        ViewGroup periods = view.findViewById(R.id.call_list_card_periods);
        // Child views are rebuilt from scratch on every bind, so period labels, filter boxes and
        // rows are never duplicated.
        periods.removeAllViews();
        for (Object item : items) {
            String label = CallListPaginationPresenterImpl.getLabel(item);
            TextView period = new TextView(context);
            period.setText(label);
            // Each label captures its own period string, so tapping it requests that period.
            period.setOnClickListener(v -> filterCards(label));
            periods.addView(period);
        }
        EditText search = view.findViewById(R.id.call_list_card_search);
        search.setVisibility(isSearchAllowed ? View.VISIBLE : View.GONE);
        // The tag marks a box that already has a watcher, so binding the same view again adds no
        // second one.
        if (search.getTag() == null) {
            search.setTag(this);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit sends the whole current text, which is an empty string once the
                    // box is cleared.
                    listener.searchCards(s.toString());
                }
            });
        }
        ViewGroup filters = view.findViewById(R.id.call_list_card_filters);
        // Filters show only when they are both allowed and not hidden.
        filters.setVisibility(isFilterAllowed && filtersShown ? View.VISIBLE : View.GONE);
        filters.removeAllViews();
        for (FilterGroup group : filterGroups) {
            // The group's last option is its "All", which is never sent.
            for (FilterOption option : group.getItems().subList(0, group.getItems().size() - 1)) {
                // Worked example: a group with options [Incoming, Outgoing, All] gets two boxes,
                // Incoming and Outgoing.
                CheckBox box = new CheckBox(context);
                box.setText(option.getLabel());
                box.setChecked(option.isSelected());
                box.setOnCheckedChangeListener((button, checked) -> {
                    option.setSelected(checked);
                    // Indexes 2, 1 and 0 pick status, type and direction, the reverse of
                    // filterGroups' order.
                    cardListener.applyFilter(new FilterCriteria(selectedValues(filterGroups.get(2)), selectedValues(filterGroups.get(1)), selectedValues(filterGroups.get(0))));
                    // After the new criteria go to the card listener, the same period is requested
                    // again.
                    filterCards(selectedLabel);
                });
                filters.addView(box);
            }
        }
        ViewGroup list = view.findViewById(R.id.call_list_card_rows);
        list.removeAllViews();
        for (BaseItem row : rows) {
            TextView text = new TextView(context);
            // A row whose data is not a CallItem is drawn as the loading text.
            if (row.getData() instanceof CallItem) {
                CallItem call = (CallItem) row.getData();
                text.setText(context.getString(R.string.call_list_row, call.getNumber(), call.getDate(), call.getDuration()));
            } else {
                text.setText(R.string.call_list_loading);
            }
            list.addView(text);
        }
        // The empty message shows from showEmptyCards until the next setCards or appendCards.
        view.findViewById(R.id.call_list_card_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** The values of a group's options chosen, comma-separated. */
    private static String selectedValues(FilterGroup group) {
        StringBuilder values = new StringBuilder();
        for (FilterOption option : group.getItems()) {
            if (option.isSelected() && option.getValue() != null) {
                // A comma goes only between values: chosen values A and B give "A,B", and none
                // gives an empty string. This loop includes the group's last option and skips
                // options with a null value.
                values.append(values.length() > 0 ? "," : "").append(option.getValue());
            }
        }
        return values.toString();
    }

    @Override
    public ServiceItem getCategoryType() {
        return serviceItem;
    }

    /** No one line of the service is picked: the calls of all of them are listed. */
    @Override
    public String getCategoryFilter() {
        return null;
    }

    @Override
    public void setCards(List<BaseItem> items, boolean isMoreAvailable) {
        // Replaces every row, then shares appendCards' flag and redraw steps.
        rows.clear();
        appendCards(items, isMoreAvailable);
    }

    @Override
    public void appendCards(List<BaseItem> items, boolean isMoreAvailable) {
        // Drops non-call rows before adding the page: rows [call1, loading] plus the page [call2]
        // become [call1, call2].
        rows.removeIf(row -> !(row.getData() instanceof CallItem));
        rows.addAll(items);
        loading = false;
        hasMoreItems = isMoreAvailable;
        empty = false;
        // Redraws the whole outer adapter, not just this card.
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyCards() {
        // An empty result also ends paging, because hasMoreItems becomes false.
        rows.clear();
        loading = false;
        hasMoreItems = false;
        empty = true;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCard(BaseItem filterCard) {
        // Added after the current rows. appendCards and refreshCards remove it again if its data
        // is not a CallItem.
        rows.add(filterCard);
        filterAdapter.notifyDataSetChanged();
    }

    /** The card does not know the billing account; the screen's product holds it. */
    @Override
    public String getBillingAccountId() {
        return null;
    }

    @Override
    public void clearFilters() {
        for (FilterGroup group : filterGroups) {
            for (FilterOption option : group.getItems()) {
                // Clearing selects every option, the last included, so isFilterApplied then
                // returns false.
                option.setSelected(true);
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isFilterApplied() {
        for (FilterGroup group : filterGroups) {
            // The last option is skipped here too. Options [A checked, B unchecked, All] return
            // true; with every non-last option checked, the result is false.
            for (FilterOption option : group.getItems().subList(0, group.getItems().size() - 1)) {
                if (!option.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void addFilter(FilterType filterType) {
        // Passed to the card listener; this card adds no filter card itself.
        cardListener.showFilterCard(filterType);
    }

    @Override
    public void hideFilters() {
        filtersShown = false;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public CallListCardListener getCardListener() {
        return cardListener;
    }

    /** Shows the rows again without the loading row. */
    @Override
    public void refreshCards() {
        // The same row pruning as appendCards, but hasMoreItems and empty are left as they were.
        rows.removeIf(row -> !(row.getData() instanceof CallItem));
        loading = false;
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public List<?> getCards() {
        // Returns the rows list itself, not a copy.
        return rows;
    }

    @Override
    public void showFilters() {
        filtersShown = true;
        filterAdapter.notifyDataSetChanged();
    }
}
