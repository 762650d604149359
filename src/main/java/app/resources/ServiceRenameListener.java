package app.resources;

/**
 * Opens the renaming of a service, with the service's current alias and its category.
 */
public interface ServiceRenameListener {

    void openRenameService(String aliasName, ServiceItem serviceItem);
}
