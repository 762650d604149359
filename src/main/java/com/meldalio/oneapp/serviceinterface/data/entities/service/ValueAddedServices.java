package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The body of PATCH v2/valueAddedServices/{parentVasId}, POST
 * manageServices/v2/updateSharedData/{parentVasId} and the answer of GET
 * valueAddedServices/{serviceId}, PATCH v2/valueAddedServices/{parentVasId}.
 */
public class ValueAddedServices {
}
