/*
 * Stateless Rx predicate shared through INSTANCE; keeps a StreamData item only when the static
 * PhoneNumberPresenter.access$8600 returns true for it.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

final class StreamDataFilter implements Predicate {
    public static final StreamDataFilter INSTANCE = new StreamDataFilter();

    public StreamDataFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return PhoneNumberPresenter.access$8600((StreamData) obj);
    }
}
