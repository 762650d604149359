/*
 * Error consumer that casts each emitted item to Throwable and hands it, with the held
 * LoginController, to access$5800.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer3 implements Consumer {
    private final LoginController controller;

    public ErrorConsumer3(LoginController loginController) {
        controller = loginController;
    }

    @Override
    public final void accept(Object obj) {
        LoginController.access$5800(controller, (Throwable) obj);
    }
}
