/*
 * Fixes how a ServiceListHostItem is presented: no view style, default placement, expandable, and
 * primary and secondary display, all set in the constructor.
 */
package app.resources;

public final class ServiceListHostConfig extends BaseItem<ServiceListHostItem> {

    public ServiceListHostConfig(ServiceListHostItem item) {
        super(item, false);
        setStyle(BaseItem.ViewStyle.NONE);
        setPlacement(ItemDefaults.Placement.DEFAULT);
        setExpandable(true);
        setPrimaryDisplay(ItemDefaults.Display.PRIMARY);
        setSecondaryDisplay(ItemDefaults.Display.SECONDARY);
    }

}
