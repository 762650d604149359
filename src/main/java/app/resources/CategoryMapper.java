package app.resources;

/**
 * The name analytics gives a service by its category: where the service is placed; "Unknown"
 * for none.
 */
public final class CategoryMapper {

    private CategoryMapper() {
    }

    public static String toAnalyticsName(ServiceItem category) {
        return category == null || category.placement == null ? "Unknown" : category.placement.name();
    }
}
