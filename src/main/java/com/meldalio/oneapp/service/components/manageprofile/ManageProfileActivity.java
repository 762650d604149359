/*
 * Builds the profile form at run time from presenter calls: showInputField, showDatePicker,
 * showSelectionDialog and showActionButton each append a view to one container, in the order they
 * are called. Text fields are kept by input id together with the value last shown in them, and
 * selection dialogs record per dialog id whether their choice differs from the one they started
 * with. Each showInputField call and each confirmed choice checks isChanged() again against those
 * records to enable or disable the save button, which getBottomSheet() hands to the presenter.
 * Edits to a field are passed on to a ManageProfileTextChangeListener.
 */
package com.meldalio.oneapp.service.components.manageprofile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.ManageProfileContract;
import app.resources.ManageProfilePresenterImpl;
import app.resources.ManageProfileTextChangeListener;
import app.resources.R;
import app.resources.SettingNavigator;
import app.resources.SettingsViewInjector;
import app.resources.Validatable;

/**
 * The signed-in user's profile as a form: the presenter adds its fields, each under an optional
 * section heading, and the save button is enabled while a field differs from what the profile
 * holds.
 */
public class ManageProfileActivity extends BaseActivity<ManageProfileContract.ManageProfileView>
        implements ManageProfileContract.ManageProfileScreen {

    @Inject
    public SettingNavigator mSettingBuilder;

    /**
     * Text fields by the id the presenter gave, one field per id.
     */
    private final SparseArray<AppEditText> fields = new SparseArray<>();
    /**
     * The value last shown in each text field; isChanged compares against it.
     */
    private final SparseArray<String> shownValues = new SparseArray<>();
    /**
     * Per dialog id, true while the confirmed choice differs from the choice the dialog started
     * with.
     */
    private final SparseBooleanArray changedSelections = new SparseBooleanArray();
    private LinearLayout fieldContainer;
    private View progress;
    private TextView errorMessage;
    private SubmitButton saveButton;

    @Override
    public void setView() {
        setContentView(R.layout.manage_profile);
        fieldContainer = findViewById(R.id.manage_profile_fields);
        progress = findViewById(R.id.manage_profile_progress);
        errorMessage = findViewById(R.id.manage_profile_error);
        saveButton = findViewById(R.id.manage_profile_save);
    }

    /**
     * The injected navigator is cast to ConsentIntentFactory, so the injected object must
     * implement that type as well.
     */
    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectManageProfile(this);
        ((ConsentIntentFactory) mSettingBuilder).attachManageProfileView(this);
    }

    /**
     * Enables the save button while a field differs from the value the profile holds.
     */
    public static void refreshFields(ManageProfileActivity activity) {
        activity.saveButton.setEnabled(activity.isChanged());
    }

    @Override
    public Boolean isChanged() {
        // A field counts as changed when its value differs from the value last shown, and a null
        // shown value is read as empty. Shown null with an empty field is unchanged; shown "Ann"
        // with the field holding "Anna" is changed.
        for (int i = 0; i < fields.size(); i++) {
            String shown = shownValues.get(fields.keyAt(i));
            if (!TextUtils.equals(shown == null ? "" : shown, fields.valueAt(i).getValue())) {
                return true;
            }
        }
        // When no text field has changed, any dialog whose flag is true still counts as a change.
        return changedSelections.indexOfValue(true) >= 0;
    }

    /**
     * A null or empty message hides the error line, and the progress is hidden in either case.
     */
    @Override
    public void showErrorMessage(CharSequence message) {
        progress.setVisibility(View.GONE);
        errorMessage.setText(message);
        errorMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        errorMessage.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getEmailAddress() {
        // Null when no field was added under EMAIL_ID; otherwise the field's text with leading and
        // trailing spaces trimmed.
        AppEditText email = fields.get(ManageProfilePresenterImpl.EMAIL_ID);
        return email == null ? null : email.getValue().trim();
    }

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Adds the field, or shows the value in the field already added under the id; the value shown
     * counts as unchanged.
     */
    @Override
    public Countdown showInputField(boolean showContainer, CharSequence containerLabel, CharSequence inputLabel,
                                    String inputValue, boolean isInputEnabled, int inputId) {
        progress.setVisibility(View.GONE);
        AppEditText field = fields.get(inputId);
        // Only the first call for an id builds the field and its heading. Later calls reuse the
        // field and keep its first label.
        if (field == null) {
            addHeading(showContainer, containerLabel);
            field = new AppEditText(this);
            field.setLabel(inputLabel);
            field.addTextChangedListener(new FieldWatcher(new ManageProfileTextChangeListener(this)));
            fields.put(inputId, field);
            fieldContainer.addView(field);
        }
        // The value is stored before setText, so a check run from the text change already treats
        // the new value as unchanged.
        shownValues.put(inputId, inputValue);
        field.setText(inputValue);
        field.setError(null);
        field.setEnabled(isInputEnabled);
        // Checks the save button again against the new stored value.
        refreshFields(this);
        return field;
    }

    /**
     * Shows the date, which the form keeps as it is.
     */
    @Override
    public Validatable<DateTime> showDatePicker(boolean showContainer, CharSequence containerLabel, DateTime dateValue, int dateId) {
        // The date is not kept in fields or shownValues, so it never marks the form as changed,
        // and each call adds another row.
        addHeading(showContainer, containerLabel);
        TextView value = new TextView(this);
        // Formatted as a four-digit year, then month and day, joined by hyphens; with no date the
        // text is empty.
        value.setText(dateValue == null ? "" : dateValue.toString("yyyy-MM-dd"));
        fieldContainer.addView(value);
        return new Validatable<DateTime>() {
            @Override
            public DateTime getValue() {
                return dateValue;
            }

            @Override
            public void setError(CharSequence error) {
                value.setError(error);
            }
        };
    }

    /**
     * Shows the chosen item's label; a tap opens the list to choose from, which must be answered
     * when the choice is forced.
     */
    @Override
    public Validatable<Object> showSelectionDialog(boolean showContainer, CharSequence containerLabel,
                                                   List<Pair<?, String>> itemList, int itemId, CharSequence positiveText,
                                                   CharSequence negativeText, boolean isUserSelectionForced, int dialogId) {
        addHeading(showContainer, containerLabel);
        String[] labels = new String[itemList.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = itemList.get(i).getSecond();
        }
        // An itemId outside the list means nothing is chosen: with three items, an itemId of 3 or
        // -1 gives -1 and a blank label. One-element arrays let the lambdas below change the
        // choice.
        int[] chosen = {itemId >= 0 && itemId < labels.length ? itemId : -1};
        // The choice at the start, which changedSelections is compared against.
        int initial = chosen[0];
        TextView value = new TextView(this);
        value.setText(chosen[0] >= 0 ? labels[chosen[0]] : "");
        value.setOnClickListener(v -> {
            // A fresh copy is made for each opening, so a dialog closed without the positive
            // button leaves the choice as it was.
            int[] picked = {chosen[0]};
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(containerLabel)
                    .setSingleChoiceItems(labels, picked[0], (d, which) -> picked[0] = which)
                    .setPositiveButton(positiveText, (d, which) -> {
                        chosen[0] = picked[0];
                        value.setText(chosen[0] >= 0 ? labels[chosen[0]] : "");
                        // Picking the starting item again sets the flag back to false.
                        changedSelections.put(dialogId, chosen[0] != initial);
                        refreshFields(this);
                    })
                    .setCancelable(!isUserSelectionForced);
            // A forced choice gets no negative button and cannot be cancelled with Back or a tap
            // outside the dialog.
            if (!isUserSelectionForced) {
                dialog.setNegativeButton(negativeText, null);
            }
            dialog.show();
        });
        fieldContainer.addView(value);
        return new Validatable<Object>() {
            @Override
            public Object getValue() {
                // The first value of the chosen pair, or null while nothing is chosen.
                return chosen[0] >= 0 ? itemList.get(chosen[0]).getFirst() : null;
            }

            @Override
            public void setError(CharSequence error) {
                value.setError(error);
            }
        };
    }

    @Override
    public void showActionButton(boolean showContainer, CharSequence containerLabel, View.OnClickListener listener, int listenerId) {
        AppButton button = new AppButton(this);
        button.setId(listenerId);
        button.setText(containerLabel);
        button.setOnClickListener(listener);
        // The button is added even when it is hidden, so it keeps its place in the form.
        button.setVisibility(showContainer ? View.VISIBLE : View.GONE);
        fieldContainer.addView(button);
    }

    /**
     * Shows the message at the field added under the id.
     */
    @Override
    public void showMessage(int id, CharSequence message) {
        // Only text fields are found here; the id of a date or selection row is ignored.
        AppEditText field = fields.get(id);
        if (field != null) {
            field.setError(message);
        }
    }

    @Override
    public void showResult(Validatable validatable, boolean success, String message) {
        // Success clears the error on the validatable; failure shows the message there.
        validatable.setError(success ? null : message);
        // A success message also appears as a toast, but an empty one does not.
        if (success && !TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public Boolean isEditable() {
        // The signed-in user edits their own profile.
        return true;
    }

    /**
     * The save button.
     */
    @Override
    public FormInput getBottomSheet() {
        return saveButton;
    }

    private void addHeading(boolean showContainer, CharSequence label) {
        // No heading is added for a hidden container or an empty label.
        if (showContainer && !TextUtils.isEmpty(label)) {
            TextView heading = new TextView(this);
            heading.setText(label);
            fieldContainer.addView(heading);
        }
    }

    /** Passes each change of a field's text on to the screen's text change listener. */
    private static final class FieldWatcher implements TextWatcher {
        private final ManageProfileTextChangeListener listener;

        FieldWatcher(ManageProfileTextChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs once for each edit, including text set by showInputField, after the change has been
         * applied.
         */
        @Override
        public void afterTextChanged(Editable s) {
            listener.onTextChanged();
        }
    }
}
