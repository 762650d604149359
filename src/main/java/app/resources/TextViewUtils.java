package app.resources;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Sets a text view's text; an empty or missing text hides the view.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** Whether the text is null or has no characters. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
    /**
     * The same as {@link #setText}: the view shows the text, or is hidden when there is none.
     */
    public static void setTextOrGone(TextView view, CharSequence text) {
        setText(view, text);
    }
}
