/*
 * Stand-in for the MoEngage SDK's tracked event (name and attributes as JSON), which
 * MoEDispatcher2 in src/main/java names InAppCampaign and hands to the data controller.
 */
package app.resources;

import org.json.JSONObject;

public final class InAppCampaign {
    public final String name;
    public final JSONObject attributes;

    public InAppCampaign(String name, JSONObject attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
