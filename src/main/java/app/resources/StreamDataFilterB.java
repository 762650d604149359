/*
 * Stateless predicate shared through INSTANCE; a StreamData item passes only when the static
 * PhoneNumberPresenter.access$8400 returns true for it.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

final class StreamDataFilterB implements Predicate {
    public static final StreamDataFilterB INSTANCE = new StreamDataFilterB();

    public StreamDataFilterB() {
    }

    @Override
    public final boolean test(Object obj) {
        return PhoneNumberPresenter.access$8400((StreamData) obj);
    }
}
