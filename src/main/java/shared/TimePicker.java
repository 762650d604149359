package shared;

/**
 * A field holding a time of day: the start or end of a time rule's period.
 */
public interface TimePicker {

    void setTime(int hour, int minute);

    /**
     * Shows the message at the field; null or empty hides it.
     */
    void setError(CharSequence error);
}
