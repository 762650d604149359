/*
 * Consumer that casts each emitted item to Integer and passes it to
 * TelekomApplication.logActivityStackCount; other types throw ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.TelekomApplication;

import io.reactivex.functions.Consumer;

public final class IntegerConsumer implements Consumer {

    public static final IntegerConsumer INSTANCE = new IntegerConsumer();

    @Override
    public final void accept(Object value) {
        TelekomApplication.logActivityStackCount((Integer) value);
    }
}
