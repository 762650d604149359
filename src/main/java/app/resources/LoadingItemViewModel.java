package app.resources;

/**
 * The row at the end of a paged list while its next page loads.
 */
public final class LoadingItemViewModel extends BaseItem<Void> {
    public LoadingItemViewModel() {
        super(null, false);
        setViewType(ViewType.LOADING);
    }
}
