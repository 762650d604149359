/*
 * Shows how many results a search found. showCount formats help_search_count with the count and
 * makes the line visible; the view never hides itself.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.R;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportInjector;
import app.resources.LanguageService;

/**
 * The line above the search results that says how many there are.
 */
public class SearchResultCountListItemView extends AppCompatTextView {
    public LanguageService mLanguageService;

    public SearchResultCountListItemView(Context context, AttributeSet attrs) {
        // Injection fills mLanguageService, which showCount needs.
        super(context, attrs);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
    }

    public void showCount(int count) {
        // For a count of 3, the number 3 is the argument of the help_search_count format.
        setText(mLanguageService.getString(R.string.help_search_count, count));
        setVisibility(View.VISIBLE);
    }
}
