/*
 * Holds one checkbox given at construction. On each click of the view it is set on, it passes that
 * checkbox to the consent sheet fragment's static toggleCheckbox method.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

/**
 * A tap on a consent row's checkbox area toggles its checkbox.
 */
public final class PrivacyCheckboxClickListener implements View.OnClickListener {
    private final AppCheckbox checkbox;

    public PrivacyCheckboxClickListener(AppCheckbox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View view) {
        PrivacyConsentBottomSheetFragment.toggleCheckbox(checkbox);
    }
}
