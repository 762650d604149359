/*
 * Stateless consumer shared through INSTANCE. It ignores each item and calls
 * LoginInteractor.access$6300 with no arguments.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final /* synthetic */ class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LoginInteractor.access$6300();
    }
}
