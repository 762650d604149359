package app.resources;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Turns the links of an HTML text into clickable spans that report to a listener instead of
 * opening a browser themselves.
 */
public final class HtmlTextSpanner {

    /**
     * The styled text of the HTML; null for none.
     */
    public static CharSequence span(String html) {
        return html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }


    /**
     * Told of each click on a link, with the link's address and its visible text.
     */
    public interface LinkClickListener {
        void onUrlClick(View view, String url, String label);
    }

    private HtmlTextSpanner() {
    }

    /** Parses the text as HTML into styled text; its links keep their own spans. */
    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Parses the text as HTML, unless it is styled text already, and replaces each link with a span
     * in the given colour, underlined when asked, whose click goes to the listener.
     */
    public static CharSequence spanLinks(CharSequence html, LinkClickListener listener, boolean underline, int linkColor) {
        return applyLinks(html instanceof Spanned ? html : Html.fromHtml(html == null ? "" : html.toString(), Html.FROM_HTML_MODE_LEGACY),
                listener, underline, linkColor);
    }

    /**
     * Replaces each link of an already styled text with a span in the given colour, underlined
     * when asked, whose click goes to the listener. The text's other styles stay as they are.
     */
    public static CharSequence applyLinks(CharSequence text, LinkClickListener listener, boolean underline, int linkColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            final String url = urlSpan.getURL();
            final String label = builder.subSequence(start, end).toString();
            builder.removeSpan(urlSpan);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onUrlClick(widget, url, label);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(linkColor);
                    paint.setUnderlineText(underline);
                }
            }, start, end, flags);
        }
        return builder;
    }

    /**
     * The same as {@link #spanLinks}.
     */
    public static CharSequence filter(CharSequence html, LinkClickListener listener, boolean underline, int linkColor) {
        return spanLinks(html, listener, underline, linkColor);
    }
}
