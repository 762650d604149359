/*
 * Adapter that forwards every checked-state change of a CompoundButton to
 * ManageFingerprintWidget.onFingerprintToggled for the widget given at construction.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;

public final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ManageFingerprintWidget widget;

    public FingerprintSwitchListener(ManageFingerprintWidget manageFingerprintWidget) {
        this.widget = manageFingerprintWidget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The button argument is ignored; only the new checked value is passed on.
        ManageFingerprintWidget.onFingerprintToggled(this.widget, checked);
    }
}
