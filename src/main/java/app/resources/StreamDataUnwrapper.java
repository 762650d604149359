package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Function;

/**
 * The type Stream data unwrapper.
 */
final class StreamDataUnwrapper implements Function<StreamData<AssetSource.AssetLists>, AssetSource.AssetLists> {
    /**
     * The constant INSTANCE.
     */
    static final StreamDataUnwrapper INSTANCE = new StreamDataUnwrapper();

    /**
     * Instantiates a new Stream data unwrapper.
     */
    protected StreamDataUnwrapper() {
    }

    @Override
    public AssetSource.AssetLists apply(final StreamData<AssetSource.AssetLists> streamData) {
        // Status and throwable are discarded, so this must stay after the filter that drops items
        // that are not SUCCESS.
        return streamData.getData();
    }
}
