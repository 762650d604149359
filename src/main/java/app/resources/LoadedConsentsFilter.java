package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

/**
 * The type Loaded consents filter.
 */
final class LoadedConsentsFilter implements Predicate<StreamData<AssetSource.AssetLists>> {
    /**
     * The constant INSTANCE.
     */
    static final LoadedConsentsFilter INSTANCE = new LoadedConsentsFilter();

    /**
     * Instantiates a new Loaded consents filter.
     */
    private LoadedConsentsFilter() {
    }

    @Override
    public boolean test(final StreamData<AssetSource.AssetLists> streamData) {
        // Passes only SUCCESS items whose data holds both lists; an empty list passes and a null
        // list fails. A null getData() throws.
        return streamData.getStatus() == StreamData.Status.SUCCESS
                && (streamData.getData().primaryItems != null && streamData.getData().secondaryItems != null);
    }
}
