/*
 * Consumer that passes each emitted item, uncast, with the held LoginController to access$5500.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ObjectConsumer implements Consumer {
    private final LoginController controller;

    public ObjectConsumer(LoginController loginController) {
        controller = loginController;
    }

    @Override
    public final void accept(Object obj) {
        LoginController.access$5500(controller, obj);
    }
}
