/*
 * Merges two StreamData values into one through the stream presenter's combine function, for use
 * with RxJava combining operators.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.BiFunction;

final class StreamDataCombiner implements BiFunction {
    /**
     * The class holds no state, so this single shared instance can be reused by every caller.
     */
    public static final StreamDataCombiner INSTANCE = new StreamDataCombiner();

    public StreamDataCombiner() {
    }

    @Override
    public final Object apply(Object value1, Object value2) {
        return StreamPresenter.combineStreams((StreamData) value1, (StreamData) value2);
    }
}
