package app.resources;

public final class NullResultTask extends DataItem<Void> {

    /**
     * Creates and instance of NullResultTask
     */
    public NullResultTask() {
        // Carries no data, and only the default message is set.
        super(null);
        setMessage(ServiceConstants.Messages.DEFAULT_MESSAGE);
    }
}
