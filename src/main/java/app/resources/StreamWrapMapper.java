/*
 * Wraps a list in StreamData.just, which gives ConsentLoadPresenter's list the StreamData type
 * that createConsentStream must return. INSTANCE is shared and holds no state.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.functions.Function;

final class StreamWrapMapper implements Function<List<ServiceItem2>, StreamData<List<ServiceItem2>>> {
    static final StreamWrapMapper INSTANCE = new StreamWrapMapper();

    @Override
    public StreamData<List<ServiceItem2>> apply(List<ServiceItem2> list) {
        return StreamData.just(list);
    }
}
