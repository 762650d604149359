package app.resources;

/**
 * The number step's own-number switch, as the view holds it.
 */
public final class ToggleContracts {

    public interface ToggleView {
        interface Callback {
            void onSwitch(boolean checked);
        }

        void setToggleCallback(Callback callback);

        void setToggleChecked(boolean checked);
    }
}
