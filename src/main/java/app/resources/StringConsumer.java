/*
 * Shared stateless consumer that casts each item to String and passes it to the static
 * AuthPresenter.access$6600.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class StringConsumer implements Consumer {
    public static final StringConsumer INSTANCE = new StringConsumer();

    public StringConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        AuthPresenter.access$6600((String) obj);
    }
}
