/*
 * Switch listener that forwards each checked-state change to the activity's static
 * onSwitchChanged, using the activity captured at construction.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;

public final class ManageInFlightSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ManageInFlightActivity activity;

    public ManageInFlightSwitchListener(final ManageInFlightActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        // Only the new checked value is passed on; the button itself is not.
        ManageInFlightActivity.onSwitchChanged(activity, checked);
    }
}
