package app.resources;

/**
 * A message of the number step that the user confirms away.
 */
public final class DismissContracts {

    public interface DismissView {
        interface Callback {
            void onConfirm();
        }

        void setDismissCallback(Callback callback);
    }
}
