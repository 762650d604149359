// Stand-in for net.nightwhistler.htmlspanner.HtmlSpanner (no registry serves this library).
// Only what the app calls: new HtmlSpanner().fromHtml(String). The conversion is done by
// android.text.Html, so <b>, <i>, <a href>, <br>, <p> and the other tags Html knows are rendered.
package net.nightwhistler.htmlspanner;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class HtmlSpanner {

    public HtmlSpanner() {
    }

    /**
     * Converts an HTML string into styled text. The result is mutable, so callers may add spans
     * (for example link spans) to it afterwards.
     */
    public Spannable fromHtml(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        return new SpannableStringBuilder(spanned);
    }
}
