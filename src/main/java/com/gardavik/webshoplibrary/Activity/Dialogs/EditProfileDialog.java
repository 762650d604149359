/*
 * Dialog that edits one profile field and saves it with a change-profile request. onCreate fills
 * the single input with the field's current value and picks a numeric or text keyboard from its
 * input type. It wires both the OK image and the keyboard done action to the same save path.
 * Saving copies the typed text into userProperty, then sends first name, last name and email taken
 * from the list given to the constructor, with empty password, city and verification values.
 * Success reports userProperty to the IProfileInfoChange listener and closes the dialog; errors go
 * to ErrorHandling along with the input.
 */
package com.gardavik.webshoplibrary.Activity.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gardavik.webshoplibrary.ErrorHandling.CustomError;
import com.gardavik.webshoplibrary.ErrorHandling.ErrorHandling;
import com.gardavik.webshoplibrary.Listeners.IEditeTextDoneListener;
import com.gardavik.webshoplibrary.Listeners.INoNetworkListener;
import com.gardavik.webshoplibrary.Listeners.IProfileInfoChange;
import com.gardavik.webshoplibrary.Models.Input.ChangeProfileInput;
import com.gardavik.webshoplibrary.Models.KeyValueModel;
import com.gardavik.webshoplibrary.R;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.ProfileService;
import com.gardavik.webshoplibrary.Utilities.Buttons.ValidationButton;
import com.gardavik.webshoplibrary.Utilities.EditText.ValidateTextView;
import com.gardavik.webshoplibrary.Utilities.Util;

import java.util.ArrayList;

import org.json.JSONException;

public class EditProfileDialog extends Dialog {

    private ImageView ivOkButton;
    private KeyValueModel userProperty;
    private Context context;
    private DialogFragmentProgressBar progressBarDialog;
    /**
     * Holds the input views that clearErrorTexts resets and that ErrorHandling receives on
     * failure.
     */
    private ArrayList<ValidateTextView> validateTextViews = new ArrayList<>();
    private IProfileInfoChange iProfileInfoChange;
    /**
     * Must hold at least three entries: indexes 0, 1 and 2 are sent as first name, last name and
     * email.
     */
    private ArrayList<KeyValueModel> valueModels;
    private ValidateTextView etDialogRenume;
    /**
     * True while a request is in flight; it blocks a second save from a quick double tap, or from
     * OK followed by done.
     */
    private boolean requestPending;

    /**
     * The context must be an AppCompatActivity, since changeProfile casts it to reach the support
     * fragment manager for the progress dialog.
     */
    public EditProfileDialog(@NonNull Context context, ArrayList<KeyValueModel> keyValueModels, KeyValueModel userProperty, IProfileInfoChange iProfileInfoChange) {
        super(context);
        this.context = context;
        this.userProperty = userProperty;
        this.iProfileInfoChange = iProfileInfoChange;
        this.valueModels = keyValueModels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_profile_dialog);

        etDialogRenume = (ValidateTextView) findViewById(R.id.etDialogRenume);
        ivOkButton = (ImageView) findViewById(R.id.ivOkButton);

        validateTextViews.add(etDialogRenume);

        etDialogRenume.editText.setText(userProperty.value);
        // inputType must not be null here; "number" gives a numeric keyboard, and any other value
        // gives plain text with sentence capitalisation.
        if (userProperty.inputType.equals("number")) {
            etDialogRenume.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etDialogRenume.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // Puts the cursor after the preset text, for example at position 5 for a value of five
        // characters.
        etDialogRenume.editText.setSelection(etDialogRenume.getInputText().length());
        ivOkButton.setOnClickListener(btOkClickListener);
        etDialogRenume.setTag(userProperty.tag);
        etDialogRenume.addnEditorActionListener(listenerEditText);
        progressBarDialog = new DialogFragmentProgressBar();

    }

    View.OnClickListener btOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            userProperty.value = etDialogRenume.getInputText();
            changeProfile(valueModels.get(0).value, valueModels.get(1).value, "", "", "", "", valueModels.get(2).value);
        }
    };

    private void changeProfile(String firstName, String lastName, String pasw1, String pasw2, String city, String verificatPass, String email) {
        // Returns early when a request is already pending; the flag is reset in both callbacks.
        if (requestPending) {
            return;
        }
        requestPending = true;
        clearErrorTexts();
        progressBarDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()), "");
        ProfileService service = new ProfileService();
        ChangeProfileInput changeProfileInput = new ChangeProfileInput(firstName, lastName, pasw2, pasw1, city, verificatPass, email);
        try {
            service.changeProfile(changeProfileInput, new IResponseCallback() {
                @Override
                public void onSuccess(Object object) {
                    requestPending = false;
                    progressBarDialog.dismiss();
                    iProfileInfoChange.changedProfileInfo(userProperty);
                    dismiss();
                }

                @Override
                public void onError(CustomError customError) {
                    requestPending = false;
                    progressBarDialog.dismiss();

                    // The no-network refresh listener is empty, so a retry from the error UI sends
                    // nothing.
                    ErrorHandling.handlingError(getContext(), customError, validateTextViews, new ValidationButton(getContext()), false, new INoNetworkListener() {
                        @Override
                        public void onClickRefresh() {

                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void clearErrorTexts(){
        for (ValidateTextView validateTextView : validateTextViews){
            validateTextView.clearErrorText();
        }
    }

    private IEditeTextDoneListener listenerEditText = new IEditeTextDoneListener() {
        @Override
        public void clickKeyboardDone() {
            userProperty.value = etDialogRenume.getInputText();
            changeProfile(valueModels.get(0).value, valueModels.get(1).value, "", "", "", "", valueModels.get(2).value);
        }
    };
}
