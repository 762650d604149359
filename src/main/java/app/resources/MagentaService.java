package app.resources;

/**
 * A service of the profile that can be selected for a Magenta offer.
 */
public class MagentaService implements ServiceModel {
    private String id;
    private String label;
    private String name;

    @Override
    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }
}
