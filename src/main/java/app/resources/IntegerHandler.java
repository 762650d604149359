/*
 * Consumer that casts each emitted count to Integer and hands it, together with the stored
 * application, to TelekomApplication.logBackStackEmpty; other types throw ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.TelekomApplication;

import io.reactivex.functions.Consumer;

public final class IntegerHandler implements Consumer {

    private final TelekomApplication application;

    public IntegerHandler(TelekomApplication application) {
        this.application = application;
    }

    @Override
    public final void accept(Object count) {
        TelekomApplication.logBackStackEmpty(application, (Integer) count);
    }
}
