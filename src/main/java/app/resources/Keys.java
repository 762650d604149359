/*
 * Gathers string resource ids under constant names, so presenters can format texts through
 * Keys.Strings.
 */
package app.resources;

import app.R;

/**
 * Keys of the texts the presenters format.
 */
public final class Keys {

    /**
     * The private constructor means no instance can be made from outside; the class only holds
     * constants.
     */
    private Keys() {
    }

    /**
     * Each constant is an R.string id, so callers still resolve it to text in the app language.
     */
    public static final class Strings {
        /** The pattern a call list month is named by. */
        public static final int MONTH_FORMAT_KEY = R.string.call_list_month_format;

        // The add-on summary page (PlanAddonPresenter, LoyaltyAddonPresenter).
        public static final int KEY_TITLE = R.string.addon_summary_title;
        /**
         * From here on, every key except UNIT, POINTS and LOYALTY_NOTE is followed by a TV_
         * variant with its own text.
         */
        public static final int KEY_ACTIVATE = R.string.addon_summary_activate;
        public static final int KEY_TV_ACTIVATE = R.string.addon_summary_tv_activate;
        public static final int KEY_PRICE_ONLY = R.string.addon_summary_price_only;
        public static final int KEY_TV_PRICE_ONLY = R.string.addon_summary_tv_price_only;
        public static final int KEY_RECURRING = R.string.addon_summary_recurring;
        public static final int KEY_TV_RECURRING = R.string.addon_summary_tv_recurring;
        public static final int KEY_FREE_RECURRING = R.string.addon_summary_free_recurring;
        public static final int KEY_TV_FREE_RECURRING = R.string.addon_summary_tv_free_recurring;
        public static final int KEY_FREE = R.string.addon_summary_free;
        public static final int KEY_TV_FREE = R.string.addon_summary_tv_free;
        public static final int KEY_PRICE = R.string.addon_summary_price;
        public static final int KEY_TV_PRICE = R.string.addon_summary_tv_price;
        public static final int KEY_RECURRING_PRICE = R.string.addon_summary_recurring_price;
        public static final int KEY_TV_RECURRING_PRICE = R.string.addon_summary_tv_recurring_price;
        /**
         * UNIT, POINTS and LOYALTY_NOTE have no TV_ variant, so they serve both kinds of summary.
         */
        public static final int KEY_UNIT = R.string.addon_summary_unit;
        public static final int KEY_POINTS = R.string.addon_summary_points;
        public static final int KEY_LOYALTY_NOTE = R.string.addon_summary_loyalty_note;
    }
}
