/*
 * Stand-in for the MoEngage SDK's in-app action that tracks an event or a user attribute, written from its caller in src/main/java
 * (ActionManager).
 */
package app.resources;

import java.util.Map;

public final class TrackDataAction extends CampaignAction {
    public final DataType dataType;
    public final String name;
    public final Object value;
    public Map<String, Object> attributes;

    public TrackDataAction(DataType dataType, String name, Object value, Map<String, Object> attributes) {
        super(ActionType2.TRACK_DATA);
        this.dataType = dataType;
        this.name = name;
        this.value = value;
        this.attributes = attributes;
    }

    public enum DataType {
        EVENT, USER_ATTRIBUTE
    }
}
