/*
 * A fixed line of text for a search that finds nothing. The text is set once from
 * help_search_empty when the view is built.
 */
package com.meldalio.oneapp.helpandsupport.components.cardlistitem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.R;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportInjector;
import app.resources.LanguageService;

/**
 * The line shown when a search finds nothing.
 */
public class SearchResultEmptyListItemView extends AppCompatTextView {
    public LanguageService mLanguageService;

    public SearchResultEmptyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        // mLanguageService is filled only by the injection just above, so this line must follow
        // it.
        setText(mLanguageService.getString(R.string.help_search_empty));
    }
}
