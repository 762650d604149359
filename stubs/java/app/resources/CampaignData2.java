/*
 * Stand-in for the MoEngage SDK's in-app component, which InAppComponentProvider builds and
 * MoEInAppHelper reads the data store from.
 */
package app.resources;

public class CampaignData2 {
    public final InAppDataStore dataStore;

    public CampaignData2(InAppDataStore dataStore, InAppContainer container, InAppDataMapper mapper) {
        this.dataStore = dataStore;
    }
}
