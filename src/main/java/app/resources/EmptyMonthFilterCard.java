/*
 * A call-list item for filters that leave no call: it uses the call_list_empty_filter layout and,
 * when bound, sets its fixed message, read through the stored context.
 */
package app.resources;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.R;
import app.resources.FilterCardContract.FilterType;

/**
 * The card after the call list's cards that tells that the filters chosen leave no call.
 */
public class EmptyMonthFilterCard extends CallListItem {
    private final Context context;
    private FilterType filterType;
    private CallListCardListener cardListener;
    private FilterAdapter adapter;

    /**
     * The filter type set here can later be replaced through setFilterType.
     */
    public EmptyMonthFilterCard(Context context, FilterType filterType) {
        this.context = context;
        this.filterType = filterType;
    }

    public void setCardListener(CallListCardListener cardListener) {
        this.cardListener = cardListener;
    }

    public void setAdapter(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.call_list_empty_filter;
    }

    /**
     * The layout's root view must be a TextView, else the cast throws ClassCastException.
     */
    @Override
    public void bindView(View view) {
        ((TextView) view).setText(context.getString(R.string.call_list_empty_filter));
    }
}
