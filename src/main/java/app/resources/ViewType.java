package app.resources;

/**
 * The row types of the top-up history list: a month's heading, a top-up and the row that shows a
 * page loading.
 */
public final class ViewType {
    public static final int TEXT = 1;
    public static final int TOPUP_HISTORY = 2;
    public static final int LOADING = 3;

    private ViewType() {
    }
}
