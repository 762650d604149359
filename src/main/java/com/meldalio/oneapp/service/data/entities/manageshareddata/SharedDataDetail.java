package com.meldalio.oneapp.service.data.entities.manageshareddata;

/**
 * The answer of GET manageServices/v2/manageSharedData/{serviceId}, POST
 * manageServices/v2/updateSharedData/{parentVasId}.
 */
public class SharedDataDetail {
}
