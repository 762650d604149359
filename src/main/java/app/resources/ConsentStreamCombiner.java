/*
 * Pairs one value from each consent branch into a single StreamData of AssetLists, with an error
 * on either side taking priority over data.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * The type Consent stream combiner.
 */
final class ConsentStreamCombiner implements BiFunction<StreamData<List<ServiceItem2>>,
        StreamData<List<ServiceItem2>>, StreamData<AssetSource.AssetLists>> {
    /**
     * The constant INSTANCE.
     */
    static final ConsentStreamCombiner INSTANCE = new ConsentStreamCombiner();

    /**
     * Instantiates a new Consent stream combiner.
     */
    protected ConsentStreamCombiner() {
    }

    /**
     * The primary side is checked first, so when both are ERROR only the primary throwable is
     * kept. Otherwise the two data lists become primary and secondary items; privacy [a,b] with
     * notification [] gives AssetLists([a,b], []).
     */
    @Override
    public StreamData<AssetSource.AssetLists> apply(final StreamData<List<ServiceItem2>> primaryData,
                                                   final StreamData<List<ServiceItem2>> secondaryData) {
        return primaryData.getStatus() == StreamData.Status.ERROR
                ? StreamData.error(primaryData.getThrowable())
                : secondaryData.getStatus() == StreamData.Status.ERROR
                ? StreamData.error(secondaryData.getThrowable())
                : StreamData.just(new AssetSource.AssetLists(primaryData.getData(), secondaryData.getData()));
    }
}
