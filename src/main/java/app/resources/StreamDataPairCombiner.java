/*
 * Stateless BiFunction passed to combineLatest through the shared INSTANCE; it casts both values
 * to StreamData and delegates to CategoryAddonInteractor.combineStreams.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.BiFunction;

final class StreamDataPairCombiner implements BiFunction {
    public static final StreamDataPairCombiner INSTANCE = new StreamDataPairCombiner();

    public StreamDataPairCombiner() {
    }

    @Override
    public final Object apply(Object o1, Object o2) {
        return CategoryAddonInteractor.combineStreams((StreamData) o1, (StreamData) o2);
    }
}
