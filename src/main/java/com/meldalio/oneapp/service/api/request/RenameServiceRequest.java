package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH profiles/{id}/manageableAssets/{serviceId}.
 */
public class RenameServiceRequest {
}
