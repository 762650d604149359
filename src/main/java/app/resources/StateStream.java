package app.resources;

/**
 * A stream of the states a view goes through (see InFlightView#getStateStream).
 */
public interface StateStream<T> {
}
