package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH v2/manageServices/product/{serviceId}/valueAddedServices/{vasId}/state/,
 * PATCH valueAddedServices/{vasId}/state/.
 */
public class ValueAddedServiceStateRequest {
}
