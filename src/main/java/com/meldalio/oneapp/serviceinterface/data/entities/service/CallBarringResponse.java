package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The body of PATCH manageServices/callBarring/{parentVasId} and the answer of GET
 * manageServices/callBarring/{callBarringId}/details, PATCH
 * manageServices/callBarring/{parentVasId}.
 */
public class CallBarringResponse {
}
