/*
 * Receives a string value and exposes a toggleable enabled flag.
 */
package app.resources;

public abstract interface SettingValueListener {

    void setValue(String newValue);

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
