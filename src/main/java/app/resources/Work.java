package app.resources;

/**
 * A piece of the marketing SDK's background work, posted to the {@link EventBus} to run off the
 * caller's thread.
 */
public interface Work {

    void doWork();
}
