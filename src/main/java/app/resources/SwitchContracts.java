package app.resources;

/**
 * The number step's own-number switch, as the presenter answers it.
 */
public final class SwitchContracts {

    public interface SwitchView {
        /** Told the switch's state each time the user turns it. */
        interface Callback {
            void onToggle(boolean checked);
        }
    }
}
