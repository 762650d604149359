package app.resources;

/**
 * A data source that serves one presenter.
 *
 * @param <P> the presenter type
 */
public interface BaseDataSource<P> {
}
