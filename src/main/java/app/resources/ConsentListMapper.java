package app.resources;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Binds a repository and stream key so a list stage can be passed to
 * ConsentRepository.access$6200.
 */
final class ConsentListMapper implements Function<Object, Object> {

    private final ConsentRepository manager;

    private final String key;

    /**
     * Instantiates a new Consent list mapper.
     *
     * @param manager   the manager
     * @param streamKey the stream key
     */
    ConsentListMapper(final ConsentRepository manager,
                      final String streamKey) {
        this.manager = manager;
        this.key = streamKey;
    }

    @Override
    public Object apply(final Object data) {
        // Input that is not a List throws ClassCastException here; null passes the cast unchanged.
        return ConsentRepository.access$6200(manager, key, (List) data);
    }
}
