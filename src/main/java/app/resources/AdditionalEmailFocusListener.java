/*
 * Forwards focus changes on an additional-email field to ManageProfileActivity's static
 * setAdditionalEmailFocus, passing the item bound at construction and whether the view gained
 * (true) or lost (false) focus.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageprofile.AdditionalEmailChangeLabelItem;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class AdditionalEmailFocusListener implements View.OnFocusChangeListener {
    private final AdditionalEmailChangeLabelItem item;

    public AdditionalEmailFocusListener(AdditionalEmailChangeLabelItem item) {
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ManageProfileActivity.setAdditionalEmailFocus(this.item, z);
    }
}
