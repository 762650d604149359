package app.resources;

import app.R;

/**
 * Keys of the texts the presenters format.
 */
public final class Keys {

    private Keys() {
    }

    public static final class Strings {
        /** The pattern a call list month is named by. */
        public static final int MONTH_FORMAT_KEY = R.string.call_list_month_format;
    }
}
