package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The answer of PATCH v2/manageServices/product/{serviceId}/valueAddedServices/{vasId}/state/.
 */
public class VasStateChangeResponse {
}
