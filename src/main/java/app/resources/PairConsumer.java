/*
 * Consumer that casts each emitted item to the core utils Pair and logs it through
 * TelekomApplication.logAppVisibility together with the stored application instance.
 */
package app.resources;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.functions.Consumer;

public final class PairConsumer implements Consumer {

    private final TelekomApplication application;

    public PairConsumer(TelekomApplication application) {
        this.application = application;
    }

    @Override
    public final void accept(Object pair) {
        TelekomApplication.logAppVisibility(application, (Pair) pair);
    }
}
