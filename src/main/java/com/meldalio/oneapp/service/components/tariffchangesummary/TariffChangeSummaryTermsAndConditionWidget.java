/*
 * Holds the terms view used on the tariff change summary: a horizontal row with a checkbox added
 * at construction and a link-enabled text added by bind. Check changes and link taps reach the
 * bound Listener through the static onTermsChecked and onLinkClicked methods. Until bind sets a
 * listener, both are ignored.
 */
package com.meldalio.oneapp.service.components.tariffchangesummary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.HtmlTextSpanner;
import app.resources.LanguageService;
import app.resources.TermsCheckedChangeListener;
import app.resources.TermsLinkClickListener;

/**
 * The terms and conditions of the tariff change summary: the box that accepts them and their text
 * with its links.
 */
public final class TariffChangeSummaryTermsAndConditionWidget {

    private TariffChangeSummaryTermsAndConditionWidget() {
    }

    public static class TariffChangeSummaryTermsAndConditionView extends LinearLayout {
        public LanguageService mLanguageService;
        /**
         * Null until bind; both static callbacks check for this.
         */
        Listener mListener;
        /**
         * Package-visible; the summary screen's reset unticks it directly.
         */
        final CheckBox mCheckBox;

        /** Told when the terms are accepted or not and when a link of their text is tapped. */
        public interface Listener {
            void onTermsChecked(boolean checked);

            void onTermsLinkClicked(String url);
        }

        public TariffChangeSummaryTermsAndConditionView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
            ((ServiceScreenVisitor) ComponentContainer.get()).handle(this);
            mCheckBox = new CheckBox(context);
            mCheckBox.setOnCheckedChangeListener(new TermsCheckedChangeListener(this));
            addView(mCheckBox);
        }

        public void bind(CharSequence termsHtml, Listener listener) {
            mListener = listener;
            TextView text = new TextView(getContext());
            // Links in the HTML text become spans that report taps to this view. The text color is
            // read from the new text view before its text is set.
            text.setText(HtmlTextSpanner.spanLinks(termsHtml, new TermsLinkClickListener(this), true, text.getCurrentTextColor()));
            // Without this movement method, taps on the link spans would not be delivered.
            text.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            // Each bind appends a new text view after the checkbox.
            addView(text);
        }

        public boolean isChecked() {
            return mCheckBox.isChecked();
        }

        public static void onTermsChecked(TariffChangeSummaryTermsAndConditionView view) {
            if (view.mListener != null) {
                // Passes the box's current state, not a value handed in by the caller.
                view.mListener.onTermsChecked(view.mCheckBox.isChecked());
            }
        }

        public static void onLinkClicked(TariffChangeSummaryTermsAndConditionView view, String url) {
            if (view.mListener != null) {
                view.mListener.onTermsLinkClicked(url);
            }
        }
    }
}
