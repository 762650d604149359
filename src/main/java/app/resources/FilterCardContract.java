package app.resources;

/**
 * The filter cards of the call list.
 */
public final class FilterCardContract {

    private FilterCardContract() {
    }

    /** What a filter card stands for. */
    public enum FilterType {
        /** The chosen filters leave no call in the month or cycle. */
        EMPTY_MONTH_FILTER
    }
}
