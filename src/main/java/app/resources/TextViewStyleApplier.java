package app.resources;

import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

/**
 * Applies a text style (a style resource of text attributes: size, colour, typeface) to a text
 * view after it is made, as its style attribute in a layout would.
 */
public class TextViewStyleApplier {
    private final TextView view;

    public TextViewStyleApplier(TextView view) {
        this.view = view;
    }

    public void apply(@StyleRes int style) {
        TextViewCompat.setTextAppearance(view, style);
    }
}
