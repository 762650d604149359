/*
 * Builds a vertical EditText with an error TextView beneath it and takes the hint from
 * android:hint in XML. The EditText is public so callers can reach it directly. Errors are shown
 * by setting the text and the visibility separately, and a done-key listener turns the keyboard's
 * action into Done and reports it.
 */
package com.gardavik.webshoplibrary.Utilities.EditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavik.webshoplibrary.Listeners.IEditeTextDoneListener;

/** A form field (android:hint is its hint) with its error shown under it. */
public class ValidateTextView extends LinearLayout {
    public final EditText editText;
    private final TextView errorText;

    public ValidateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        // Only the hint attribute is read, and recycle must follow because a TypedArray is pooled.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(values.getText(0));
        values.recycle();
        errorText = new TextView(context);
        errorText.setTextColor(0xFFD32F2F);
        errorText.setVisibility(GONE);
        addView(editText);
        addView(errorText);
    }

    public String getInputText() {
        // Returns the raw text without trimming; an empty field gives an empty string.
        return editText.getText().toString();
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void clearErrorText() {
        errorText.setText("");
    }

    public void errorTextViewVisibility(int visibility) {
        errorText.setVisibility(visibility);
    }

    public void addnEditorActionListener(IEditeTextDoneListener listener) {
        // Set here so the keyboard shows a Done key that matches the check below.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener((view, action, event) -> {
            if (action == EditorInfo.IME_ACTION_DONE) {
                listener.clickKeyboardDone();
                // Returning true marks the action as handled; any other action returns false so
                // its default handling still runs.
                return true;
            }
            return false;
        });
    }
}
