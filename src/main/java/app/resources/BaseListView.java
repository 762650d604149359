package app.resources;

/**
 * An interactor that loads a list for its presenter and loads it again on refresh.
 */
public interface BaseListView<P> extends Interactor<P> {

    void refresh();
}
