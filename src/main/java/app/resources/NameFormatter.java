package app.resources;

import android.text.Editable;
import android.text.TextWatcher;

import javax.inject.Inject;

/**
 * Formats phone numbers (service ids, MSISDNs) for display in the international form
 * "+382 67 123 456". Formatting is idempotent, so an already formatted number comes back
 * unchanged.
 */
public class NameFormatter {

    private final PhoneNumberTool phoneNumberTool;

    @Inject
    public NameFormatter(PhoneNumberTool phoneNumberTool) {
        this.phoneNumberTool = phoneNumberTool;
    }

    /** Display form of the number; text without digits is returned as it is. */
    public String format(String number) {
        return format(number, null, null);
    }

    /**
     * Display form of the number. {@code countryCode} overrides the app's country when not null;
     * {@code defaultValue} is returned for text without digits (the text itself when null).
     */
    public String format(String number, String countryCode, String defaultValue) {
        if (number == null) {
            return defaultValue;
        }
        return phoneNumberTool.formatInternational(number, countryCode, defaultValue != null ? defaultValue : number);
    }

    /** A watcher that keeps a phone number input in display form while it is typed. */
    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || s.length() == 0) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        };
    }
}
