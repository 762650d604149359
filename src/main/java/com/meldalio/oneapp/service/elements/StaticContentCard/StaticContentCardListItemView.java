/*
 * Builds a vertical card in code: each bind clears the old children, then adds a title and a text
 * view whose HTML is parsed in legacy mode. Only the text's first link is used, and a tap anywhere
 * on the text hands that URL to the content's listener.
 */
package com.meldalio.oneapp.service.elements.StaticContentCard;

import android.content.Context;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.resources.StaticContentCardListItem;

/**
 * A card of static content: its title and its text, whose links are handed to the listener.
 */
public class StaticContentCardListItemView extends LinearLayout {

    public interface OnUrlClickListener {
        void onClick(String url);
    }

    public interface ItemClickListener {
        void onItemClick(String url);
    }

    public StaticContentCardListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(StaticContentCardListItem.Content content) {
        // Clearing first keeps a rebound view from stacking a second title and text.
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(content.getTitle());
        addView(title);
        TextView text = new TextView(getContext());
        text.setText(HtmlCompat.fromHtml(content.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        addView(text);
        URLSpan[] links = text.getUrls();
        // With no links the text gets no click listener; with two links, only the URL of links[0]
        // is delivered.
        if (links.length > 0) {
            text.setOnClickListener((View view) -> content.getUrlClickListener().onClick(links[0].getURL()));
        }
    }
}
