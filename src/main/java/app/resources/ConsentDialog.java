package app.resources;

import android.widget.CompoundButton;

/**
 * The control that gives or refuses one consent on a consent screen (its checkbox). The screen's
 * form holds one per consent: a mandatory one must be given before the form can be saved.
 */
public interface ConsentDialog {

    void setMandatory(boolean mandatory);

    boolean isMandatory();

    boolean isChecked();

    void setChecked(boolean checked);

    /**
     * False while the consent is mandatory and not given.
     */
    boolean isValid();

    /**
     * Told each time the consent is given or refused.
     */
    void addListener(CompoundButton.OnCheckedChangeListener listener);
}
