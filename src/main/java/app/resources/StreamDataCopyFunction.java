/*
 * RxJava Function, shared through INSTANCE, that maps each StreamData to a new StreamData built by
 * the StreamData constructor, so downstream receives a different instance.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Function;

final class StreamDataCopyFunction implements Function {
    public static final StreamDataCopyFunction INSTANCE = new StreamDataCopyFunction();

    public StreamDataCopyFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return new StreamData((StreamData) obj);
    }
}
