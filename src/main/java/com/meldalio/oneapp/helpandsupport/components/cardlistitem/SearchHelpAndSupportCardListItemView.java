/*
 * A search card inflated from XML. The constructor injects the analytics tracker, and
 * onFinishInflate finds the field and hands it and the button to listener objects built with this
 * view. onSearchClick does the work: it reads the field, logs a help_search event with the query
 * as its label, then passes the query to the listener if one is set. handleStreamData turns the
 * whole card on or off with the status of a data stream.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import app.R;
import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportInjector;
import app.resources.SearchCardClickListener;
import app.resources.SearchCardEditorActionListener;

/**
 * The search card of the help landing: a query field and its button; a search hands the query to
 * the card's listener.
 */
public class SearchHelpAndSupportCardListItemView extends LinearLayout {

    /** Takes the searches made on the card. */
    public interface CardListener {
        void onSearch(String query);
    }

    public AnalyticsTracker2 mAnalyticsUtil;
    private CardListener listener;
    private EditText input;

    /**
     * Two-argument constructor, the one used when inflating from a layout. Injection fills
     * mAnalyticsUtil before any search can run.
     */
    public SearchHelpAndSupportCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        // The child views exist only after inflation has finished, so they are looked up here.
        super.onFinishInflate();
        input = findViewById(R.id.help_search_input);
        input.setOnEditorActionListener(new SearchCardEditorActionListener(this));
        findViewById(R.id.help_search_button).setOnClickListener(new SearchCardClickListener(this));
    }

    public void setCardListener(CardListener listener) {
        this.listener = listener;
    }

    /**
     * Logs even when no listener is set or the query is empty. The text is used as typed, without
     * trimming.
     */
    public static void onSearchClick(SearchHelpAndSupportCardListItemView view) {
        String query = view.input.getText().toString();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.parameters.put("label", query);
        view.mAnalyticsUtil.track("help_search", event);
        if (view.listener != null) {
            view.listener.onSearch(query);
        }
    }

    public static boolean handleEditorAction(SearchHelpAndSupportCardListItemView view, int actionId) {
        // Only the keyboard's search action runs a search and is reported as handled. Other
        // actions return false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchClick(view);
            return true;
        }
        return false;
    }

    /** Searches again for the query in the field. */
    public static void refreshCards(SearchHelpAndSupportCardListItemView view) {
        onSearchClick(view);
    }

    /** Clears the query, which shows the categories again. */
    public static void reloadCards(SearchHelpAndSupportCardListItemView view) {
        view.input.setText("");
        onSearchClick(view);
    }

    /** The card searches only once the categories are loaded. */
    public static void handleStreamData(SearchHelpAndSupportCardListItemView view, StreamData data) {
        // Any status other than SUCCESS disables the card.
        boolean loaded = data.hasStatus(StreamData.Status.SUCCESS);
        view.setEnabled(loaded);
        // Disabling a LinearLayout does not disable its children, so the field and the button are
        // switched as well.
        view.input.setEnabled(loaded);
        view.findViewById(R.id.help_search_button).setEnabled(loaded);
    }
}
