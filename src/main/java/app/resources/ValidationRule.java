package app.resources;

import android.view.ViewParent;

/**
 * A rule of a form that checks a value of its own (not a text field's), such as the number of days
 * selected, and shows its message at its own view.
 */
public interface ValidationRule {

    Object getValue();

    /**
     * Whether the value passes; with displayErrors a failing value shows the message.
     */
    boolean validate(boolean displayErrors);

    /** Hides the message. */
    void reset();

    ViewParent getParent();

    void setEnabled(boolean enabled);

    void setError(CharSequence error);

    void setValidatableHandler(ValidatableHandler validatableHandler);
}
