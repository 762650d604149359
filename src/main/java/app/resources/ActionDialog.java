package app.resources;

import io.reactivex.Observable;

/**
 * A dialog that reports the choices the user makes in it.
 */
public interface ActionDialog {

    /**
     * Emits each choice the user makes in the dialog.
     */
    Observable<Object> observeActions();
}
