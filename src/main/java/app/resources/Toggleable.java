package app.resources;

/**
 * State that can be checked or unchecked.
 */
public interface Toggleable {

    /**
     * Returns whether the state is checked.
     *
     * @return True if checked else false.
     */
    boolean isChecked();

    /**
     * Checks or unchecks as requested.
     *
     * @param checked True for checking or false for unchecking.
     */
    void setChecked(boolean checked);
}
