package app.resources;

import com.meldalio.oneapp.TelekomApplication;

/**
 * Shared stateless consumer. Each value must be an Integer, or the cast fails.
 */
public final class IntegerConsumer implements ValueConsumer {

    public static final IntegerConsumer INSTANCE = new IntegerConsumer();

    @Override
    public final void accept(Object value) {
        TelekomApplication.logActivityStackCount((Integer) value);
    }
}
