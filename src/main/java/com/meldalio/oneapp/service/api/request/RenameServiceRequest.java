package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH profiles/{id}/manageableAssets/{serviceId}: the service's new label.
 */
public class RenameServiceRequest {

    private final String label;

    public RenameServiceRequest(String label) {
        this.label = label;
    }
}
