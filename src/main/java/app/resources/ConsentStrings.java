/*
 * Holds static constants that alias generated string resource ids, so nothing is computed here,
 * and the private constructor keeps the class from ever being instantiated.
 */
package app.resources;

import com.meldalio.telekomme.R;

/**
 * String resource ids of the service consents screen and the language change dialog.
 */
public final class ConsentStrings {
    public static final int SAVED_MESSAGE = R.string.service_consents_saved_message;
    public static final int DIALOG_TITLE = R.string.service_consents_dialog_title;
    public static final int DIALOG_MESSAGE = R.string.service_consents_dialog_message;
    /**
     * These three constants use camel-case names, unlike the three above; callers refer to them
     * exactly as written.
     */
    public static final int dialogTitle = R.string.language_change_dialog_title;
    public static final int languageDialogBody = R.string.language_change_dialog_body;
    public static final int confirmButton = R.string.language_change_confirm;

    private ConsentStrings() {
    }
}
