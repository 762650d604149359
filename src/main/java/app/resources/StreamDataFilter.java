package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import app.resources.ncq;

/**
 * Stateless shared predicate over StreamData, backed by access$8600.
 */
final class StreamDataFilter implements ncq {
    public static final StreamDataFilter INSTANCE = new StreamDataFilter();

    public StreamDataFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return PhoneNumberPresenter.access$8600((StreamData) obj);
    }
}
