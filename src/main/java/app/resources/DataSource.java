package app.resources;

/**
 * A source of data a view binds to.
 *
 * @param <T> the type of the data
 */
public interface DataSource<T> {
}
