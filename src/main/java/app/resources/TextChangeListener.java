package app.resources;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only hears of the text after each change.
 */
public interface TextChangeListener extends TextWatcher {
    void onEditableChanged(Editable editable);

    @Override
    default void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable editable) {
        onEditableChanged(editable);
    }
}
