/*
 * Holds the checkbox of one notification consent row and, on any click of the view it is set on,
 * passes that checkbox to the fragment's static toggle method.
 */
package common;

import android.view.View;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentFragment;

/**
 * A tap on a notification consent row toggles its checkbox.
 */
public final class CheckboxClickListener implements View.OnClickListener {
    private final AppCheckbox checkbox;

    public CheckboxClickListener(AppCheckbox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View view) {
        NotificationConsentFragment.toggleCheckbox(checkbox);
    }
}
