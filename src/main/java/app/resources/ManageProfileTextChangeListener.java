/*
 * Refreshes the manage-profile form on every text edit by calling ManageProfileActivity's static
 * refreshFields with the bound activity; the changed text itself is not passed.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class ManageProfileTextChangeListener implements AppEditText.OnTextChangedListener {
    private final ManageProfileActivity activity;

    public ManageProfileTextChangeListener(ManageProfileActivity manageProfileActivity) {
        this.activity = manageProfileActivity;
    }

    @Override
    public final void onTextChanged() {
        ManageProfileActivity.refreshFields(this.activity);
    }
}
