package com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements;

import android.widget.CompoundButton;

/**
 * Passes a change of the row's checkbox on to the row's listener.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ServiceSelectListItemView view;

    CheckedChangeListener(ServiceSelectListItemView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        view.notifyChecked(isChecked);
    }
}
