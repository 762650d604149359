package app.resources;

/**
 * A form control holding a value of a screen's form, which the presenter reads and marks with an
 * error.
 *
 * @param <T> type of the value
 */
public interface Validatable<T> {

    /**
     * The value the control holds; null when it holds none.
     */
    T getValue();

    /**
     * Shows the message at the control; null or empty hides it.
     */
    void setError(CharSequence error);
}
