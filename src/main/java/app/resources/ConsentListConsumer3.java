package app.resources;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ConsentListConsumer3 implements Consumer<Object> {

    private final ConsentRepository manager;
    private final String key;

    /**
     * Instantiates a new Consent list consumer 3.
     *
     * @param manager   the manager
     * @param streamKey the stream key
     */
    ConsentListConsumer3(final ConsentRepository manager,
                         final String streamKey) {
        this.manager = manager;
        this.key = streamKey;
    }

    @Override
    public void accept(final Object observable) {
        // Input that is not a List throws ClassCastException before the call; null reaches
        // access$6100 along with the bound key.
        ConsentRepository.access$6100(manager, key, (List) observable);
    }
}
