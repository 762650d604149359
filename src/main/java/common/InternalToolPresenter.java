package common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.resources.AppEnvironment;
import app.resources.BasePresenter;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.SettingValueListener;

import com.meldalio.oneapp.core.widgets.AppSwitch;

/**
 * Shows the backend base URL (the stored one is not readable back, so the field starts with the
 * environment's profile API base URL) and the file logging flag, and stores both through the
 * debug settings on submit. Submit is enabled again by any change after a save.
 */
public class InternalToolPresenter extends BasePresenter<InternalToolContract.View, Void, Void> {
    private final SettingValueListener debugSettings;
    private final AppEnvironment environment;
    private Countdown baseUrlField;
    private AppSwitch fileLoggingSwitch;
    private FormInput submitButton;

    public InternalToolPresenter(InternalToolContract.View view, SettingValueListener debugSettings, AppEnvironment environment) {
        super(view);
        this.debugSettings = debugSettings;
        this.environment = environment;
    }

    @Override
    public void onCreate() {
        Context context = mView.getViewContext();
        baseUrlField = mView.createTextField(context.getString(R.string.internal_tool_base_url_label),
                context.getString(R.string.internal_tool_base_url_hint), environment.getSetting11());
        fileLoggingSwitch = mView.getFileLoggingSwitch();
        fileLoggingSwitch.setChecked(debugSettings.isEnabled());
        submitButton = mView.getSubmitButton();
        submitButton.setEnabled(false);
        baseUrlField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                baseUrlField.setError(null);
                submitButton.setEnabled(true);
            }
        });
        fileLoggingSwitch.setOnCheckedChangeListener((button, checked) -> submitButton.setEnabled(true));
        submitButton.setOnClickListener(v -> submit());
    }

    /**
     * Stores the URL and the logging flag; an empty URL is refused with an error on the field.
     */
    public void submit() {
        String baseUrl = baseUrlField.getValue().trim();
        if (baseUrl.isEmpty()) {
            baseUrlField.setError(mView.getViewContext().getString(R.string.internal_tool_base_url_empty));
            return;
        }
        debugSettings.setValue(baseUrl);
        debugSettings.setEnabled(fileLoggingSwitch.isChecked());
        submitButton.setEnabled(false);
    }
}
