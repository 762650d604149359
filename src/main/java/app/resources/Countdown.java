package app.resources;

import android.text.TextWatcher;

/**
 * A text field of a form that a {@link FormValidator} checks: it carries the {@link RuleSet} its
 * value must satisfy and shows the message of the first rule the value breaks.
 */
public interface Countdown {

    /**
     * Sets the rules the value is checked against and returns this field, ready to be added to a
     * form.
     */
    Countdown setRules(RuleSet rules);

    /**
     * The same as {@link #setRules}: the field as a form input checked against the given rules.
     */
    Countdown createInput(RuleSet rules);

    /**
     * The rules set on this field; null when none were set.
     */
    RuleSet getRules();

    /**
     * The current value, never null.
     */
    String getValue();

    /**
     * Shows the message below the field; null or empty hides it.
     */
    void setError(CharSequence error);

    void addTextChangedListener(TextWatcher watcher);

    void removeTextChangedListener(TextWatcher watcher);

    /** Tells the listener of each change of the value, and returns this field. */
    default Countdown bind(final ValueChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                listener.onValueChanged(getValue(), false);
            }
        });
        return this;
    }

    // --- Business calls

    /** The same as {@link #setRules}. */
    default Countdown addRules(RuleSet rules) {
        return setRules(rules);
    }

    /**
     * Whether the value satisfies the rules; with displayErrors the message of the broken rule is
     * shown.
     */
    default boolean validate(boolean displayErrors) {
        CharSequence message = getRules() == null ? null : getRules().check(getValue());
        if (displayErrors) {
            setError(message);
        }
        return message == null;
    }

    /** Hides the message. */
    default void reset() {
        setError(null);
    }
}
