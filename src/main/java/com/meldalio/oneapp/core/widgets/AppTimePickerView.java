package com.meldalio.oneapp.core.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import java.util.Locale;

import app.resources.TextSetterBootstrap;

/**
 * Labelled time field showing "HH:mm"; a tap opens a time picker. Two pickers can be paired (a
 * range start and end): a change in one clears the error shown on the other, since the error
 * concerns the pair.
 */
public class AppTimePickerView extends LinearLayout implements shared.TimePicker {

    private TextView labelView;
    private TextView timeView;
    private TextView errorView;
    private int hour;
    private int minute;
    private AppTimePickerView pairedPicker;

    public AppTimePickerView(Context context) {
        super(context);
        init(null, 0);
    }

    public AppTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AppTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        Context context = getContext();
        labelView = new TextView(context);
        labelView.setVisibility(View.GONE);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timeView = new TextView(context);
        timeView.setClickable(true);
        timeView.setOnClickListener(v -> openPicker());
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(View.GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateTimeText();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTimePickerView, defStyleAttr, 0);
            setLabel(a.getText(R.styleable.AppTimePickerView_label));
            a.recycle();
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setTime(int hour, int minute) {
        this.hour = Math.max(0, Math.min(23, hour));
        this.minute = Math.max(0, Math.min(59, minute));
        updateTimeText();
        setError(null);
        if (pairedPicker != null) {
            pairedPicker.setError(null);
        }
        onTimeChanged();
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /** The selected time as "HH:mm". */
    public String getValue() {
        return String.format(Locale.ROOT, "%02d:%02d", hour, minute);
    }

    /** The selected time as shown, "HH:mm". */
    public String getTimeText() {
        return getValue();
    }

    /** Back to 00:00 without an error. */
    public void reset() {
        setTime(0, 0);
    }

    public void pairWith(AppTimePickerView other) {
        pairedPicker = other;
    }

    public void setPairedPicker(AppTimePickerView other) {
        pairWith(other);
    }

    public CharSequence getError() {
        return errorView.getText();
    }

    /** Shows the error below the time; null or empty hides it. */
    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (timeView != null) {
            timeView.setEnabled(enabled);
        }
    }

    private void updateTimeText() {
        timeView.setText(getValue());
    }

    private void openPicker() {
        if (!isEnabled()) {
            return;
        }
        new TimePickerDialog(getContext(), (picker, h, m) -> setTime(h, m), hour, minute,
                DateFormat.is24HourFormat(getContext())).show();
    }

    // --- HGW time rules

    private app.resources.RuleSet validator;
    private app.resources.ValidatableHandler validatableHandler;
    private app.resources.ValueChangeListener valueChangeListener;

    /**
     * The rules the time must satisfy; each change of the time is checked against them and the
     * message of the first broken rule is shown.
     */
    public void setValidator(app.resources.RuleSet validator) {
        this.validator = validator;
    }

    public app.resources.ValidatableHandler getValidatableHandler() {
        return validatableHandler;
    }

    /**
     * Told when a changed time satisfies the rules again.
     */
    public void setValidatableHandler(app.resources.ValidatableHandler validatableHandler) {
        this.validatableHandler = validatableHandler;
    }

    /**
     * Told of each change of the time.
     */
    public void setValueChangeListener(app.resources.ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    /**
     * Checks the changed time against the rules, then tells the value change listener.
     */
    private void onTimeChanged() {
        if (validator != null) {
            CharSequence message = validator.check(getValue());
            setError(message);
            if (validatableHandler != null) {
                validatableHandler.onValidityChanged(null, message == null);
                if (message == null) {
                    validatableHandler.onValid();
                }
            }
        }
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(getValue(), false);
        }
    }
}
