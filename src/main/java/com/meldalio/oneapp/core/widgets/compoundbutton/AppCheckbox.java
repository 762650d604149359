package com.meldalio.oneapp.core.widgets.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

import app.resources.ConsentDialog;

/**
 * The app's checkbox. Any number of listeners can follow its state: each one in
 * {@link #checkedChangeListeners} is told of every change, in the order added. {@link #checked}
 * always holds the current state.
 */
public class AppCheckbox extends AppCompatCheckBox implements ConsentDialog {
    public final List<CompoundButton.OnCheckedChangeListener> checkedChangeListeners = new ArrayList<>();
    /**
     * The same list as {@link #checkedChangeListeners}, under the names other screens use.
     */
    public final List<CompoundButton.OnCheckedChangeListener> onCheckedChangeListeners = checkedChangeListeners;
    public final List<CompoundButton.OnCheckedChangeListener> listeners = checkedChangeListeners;
    public final List<CompoundButton.OnCheckedChangeListener> changeListeners = checkedChangeListeners;
    public boolean checked;
    private boolean mandatory;

    public AppCheckbox(Context context) {
        this(context, null);
    }

    public AppCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public AppCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checked = isChecked();
        super.setOnCheckedChangeListener((button, isChecked) -> {
            for (CompoundButton.OnCheckedChangeListener listener : new ArrayList<>(checkedChangeListeners)) {
                listener.onCheckedChanged(button, isChecked);
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        super.setChecked(checked);
    }

    public boolean getChecked() {
        return isChecked();
    }

    public boolean getCheckedState() {
        return isChecked();
    }

    public void toggleCheckedState() {
        toggle();
    }

    public void toggleChecked() {
        toggle();
    }

    /**
     * A mandatory checkbox counts as valid only while it is checked.
     */
    @Override
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public boolean isValid() {
        return !mandatory || isChecked();
    }

    @Override
    public void addListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListeners.add(listener);
    }
}
