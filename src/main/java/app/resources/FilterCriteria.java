package app.resources;

/**
 * The filters a card applies: the status, type and direction values it sends (null: no restriction).
 */
public class FilterCriteria {
    public final String status;
    public final String type;
    public final String direction;

    public FilterCriteria(String status, String type, String direction) {
        this.status = status;
        this.type = type;
        this.direction = direction;
    }
}
