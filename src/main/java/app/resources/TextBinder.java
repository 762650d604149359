package app.resources;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Puts a text into a text view, hiding the view while there is no text to show.
 */
public final class TextBinder {

    private TextBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
