package app.resources;

/**
 * A row of a service that can be selected for a Magenta offer.
 */
public class ServiceSelectItem extends BaseItem<MagentaService> {
    public boolean selected;

    public ServiceSelectItem(MagentaService service) {
        super(service, true);
        setLayoutId(Resources.Layout.SERVICE_SELECT_ITEM);
    }

    public MagentaService getService() {
        return getData();
    }
}
