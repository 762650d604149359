package app.resources;

import java.util.Arrays;
import java.util.List;

import app.R;

/**
 * The call list's filters: by status (where the call was made), type and direction. Each group ends
 * with its "All" option, which is never sent; the others are selected at first.
 */
public final class FilterGroups {
    private static final FilterGroup STATUS = new FilterGroup(new FilterOption("HOME", R.string.call_list_filter_home),
            new FilterOption("ROAMING", R.string.call_list_filter_roaming), new FilterOption(null, R.string.call_list_filter_all));
    private static final FilterGroup TYPE = new FilterGroup(new FilterOption("VOICE", R.string.call_list_filter_voice),
            new FilterOption("SMS", R.string.call_list_filter_sms), new FilterOption(null, R.string.call_list_filter_all));
    private static final FilterGroup DIRECTION = new FilterGroup(new FilterOption("INCOMING", R.string.call_list_filter_incoming),
            new FilterOption("OUTGOING", R.string.call_list_filter_outgoing), new FilterOption(null, R.string.call_list_filter_all));

    private FilterGroups() {
    }

    public static FilterGroup getStatusFilter() {
        return STATUS;
    }

    public static FilterGroup getTypeFilter() {
        return TYPE;
    }

    public static FilterGroup getDirectionFilter() {
        return DIRECTION;
    }

    /** The options of one filter. */
    public static final class FilterGroup {
        private final List<FilterOption> items;

        FilterGroup(FilterOption... items) {
            this.items = Arrays.asList(items);
        }

        public List<FilterOption> getItems() {
            return items;
        }
    }

    /** One option: the value the request sends, its label, and whether it is selected. */
    public static final class FilterOption {
        private final String value;
        private final int label;
        private boolean selected = true;

        FilterOption(String value, int label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        /** The value as analytics names it. */
        public String getAnalyticsValue() {
            return value == null ? null : value.toLowerCase();
        }

        public int getLabel() {
            return label;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
