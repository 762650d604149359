/*
 * Chooses one place for an error: a dialog when showDialog is set, else the form field whose tag
 * equals the error's field name, else the button's error text. Each call shows the error in
 * exactly one of these.
 */
package com.gardavik.webshoplibrary.ErrorHandling;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.gardavik.webshoplibrary.Listeners.INoNetworkListener;
import com.gardavik.webshoplibrary.R;
import com.gardavik.webshoplibrary.Utilities.Buttons.ValidationButton;
import com.gardavik.webshoplibrary.Utilities.EditText.ValidateTextView;

import java.util.ArrayList;

/** Shows an error: in a dialog that offers a retry, or in a form, under its field or its button. */
public class ErrorHandling {

    public static void handlingError(Context context, CustomError error, ArrayList<ValidateTextView> fields,
                                     ValidationButton button, boolean showDialog, INoNetworkListener listener) {
        if (showDialog) {
            // Refresh calls the listener, so a listener is needed whenever showDialog is true;
            // close only dismisses the dialog.
            new AlertDialog.Builder(context)
                    .setMessage(error.message)
                    .setPositiveButton(R.string.webshop_refresh, (dialog, which) -> listener.onClickRefresh())
                    .setNegativeButton(R.string.webshop_close, null)
                    .show();
            return;
        }
        if (error.field != null && fields != null) {
            for (ValidateTextView field : fields) {
                // Only the first field with a matching tag shows the error. A field name that
                // matches no tag falls through to the button.
                if (error.field.equals(field.getTag())) {
                    field.setErrorText(error.message);
                    field.errorTextViewVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // Reached for errors without a field, a null field list or no matching tag; the button is
        // needed in these cases.
        button.setErrorText(error.message);
        button.errorTextViewVisibility(View.VISIBLE);
    }
}
