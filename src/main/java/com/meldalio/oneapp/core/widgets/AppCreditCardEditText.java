/*
 * A card-number AppEditText that keeps its text in digit groups of four while the user types,
 * deletes or pastes. configureInput limits keys to digits and space, caps the length and installs
 * one TextWatcher. Its beforeTextChanged notes when a single space is being deleted. Its
 * afterTextChanged rebuilds the text from the digits, regroups them and puts the cursor back after
 * the same number of digits.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Card number field: digits only, at most 19, shown in groups of four ("4111 1111 1111 1111").
 */
public class AppCreditCardEditText extends AppEditText {

    private static final int MAX_DIGITS = 19;

    public AppCreditCardEditText(Context context) {
        super(context);
    }

    public AppCreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void configureInput() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        // 19 digits plus (19 - 1) / 4 = 4 separating spaces gives 23 characters, the full length
        // of a grouped 19-digit number.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + (MAX_DIGITS - 1) / 4)});
        addTextChangedListener(new TextWatcher() {
            private boolean formatting;
            private int deletedSpaceAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!formatting) {
                    // Records the index of a space removed by a one-character delete such as
                    // backspace; any other edit clears it. Skipped while formatting, so the
                    // watcher's own replace does not count as a deletion.
                    deletedSpaceAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                int cursor = Selection.getSelectionEnd(s);
                // Regrouping would put a deleted space right back, so the digit before it is
                // dropped instead. Deleting the space in "4111 1" leaves "41111"; skip is 3, the
                // digits become "4111" and the cursor stays after "411".
                int skip = deletedSpaceAt - 1;
                deletedSpaceAt = -1;
                if (skip >= 0) {
                    cursor = skip;
                }
                int digitsBeforeCursor = 0;
                StringBuilder digits = new StringBuilder();
                // Stops at 19 digits, so extra digits from a paste are dropped. Spaces and any
                // other characters are left out before regrouping.
                for (int i = 0; i < s.length() && digits.length() < MAX_DIGITS; i++) {
                    char c = s.charAt(i);
                    if (i != skip && c >= '0' && c <= '9') {
                        if (i < cursor) {
                            digitsBeforeCursor++;
                        }
                        digits.append(c);
                    }
                }
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().contentEquals(s)) {
                    // Guards the replace, which calls this watcher again synchronously.
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    // The selection end is -1 when the text has no cursor; in that case no cursor
                    // is set.
                    if (cursor >= 0) {
                        // Adds the spaces that come before the cursor's digit: 5 digits before it
                        // give 5 + (4 / 4) = 6, just after "4111 1".
                        int pos = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
                        Selection.setSelection(s, Math.min(pos, s.length()));
                    }
                    formatting = false;
                }
            }
        });
    }
}
