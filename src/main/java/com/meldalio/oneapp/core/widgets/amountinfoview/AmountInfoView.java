package com.meldalio.oneapp.core.widgets.amountinfoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An amount with a switch; each switch of it is told to every toggle listener, in the order they
 * were added.
 */
public class AmountInfoView extends SwitchCompat {
    private final List<OnToggleListener> listeners = new ArrayList<>();

    public interface OnToggleListener {
        void onToggled(boolean toggled);
    }

    public AmountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            for (OnToggleListener listener : listeners) {
                listener.onToggled(checked);
            }
        });
    }

    public void addOnToggleListener(OnToggleListener listener) {
        listeners.add(listener);
    }

    /** Shows the amount (null for none yet) after the switch's label. */
    public void setAmount(String label, Float amount) {
        setText(amount == null ? label : label + ": " + amount);
    }
}
