/*
 * An AppEditText for card expiry dates that rebuilds its text after each edit from at most four
 * digits and inserts a slash after the month. configureInput allows digits and the slash, caps the
 * text at five characters (the length of MM/YY) and adds a TextWatcher. The watcher's
 * beforeTextChanged records whether the edit removed characters.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Card expiry field in the form MM/YY; the slash is inserted after the month.
 */
public class AppExpiryDateEditText extends AppEditText {

    public AppExpiryDateEditText(Context context) {
        super(context);
    }

    public AppExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void configureInput() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789/"));
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        addTextChangedListener(new TextWatcher() {
            private boolean formatting;
            private boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // True when the edit removes more than it inserts, as backspace does.
                deleting = after < count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                StringBuilder digits = new StringBuilder();
                // Slashes and any other characters are dropped, and digits beyond the fourth are
                // ignored.
                for (int i = 0; i < s.length() && digits.length() < 4; i++) {
                    char c = s.charAt(i);
                    if (c >= '0' && c <= '9') {
                        digits.append(c);
                    }
                }
                // A first digit above 1 can only be a single-digit month: "4" becomes "04".
                if (digits.length() == 1 && digits.charAt(0) > '1') {
                    digits.insert(0, '0');
                }
                String formatted;
                if (digits.length() > 2) {
                    formatted = digits.substring(0, 2) + "/" + digits.substring(2);
                } else if (digits.length() == 2 && !deleting) {
                    formatted = digits + "/";
                } else {
                    formatted = digits.toString();
                }
                // Replacing only when the text differs avoids a needless edit, and the formatting
                // flag makes the nested callback from replace return early.
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }
}
