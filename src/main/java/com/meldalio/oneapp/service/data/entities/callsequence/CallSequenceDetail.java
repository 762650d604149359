package com.meldalio.oneapp.service.data.entities.callsequence;

/**
 * The answer of GET manageServices/callSequence/{serviceId}/details.
 */
public class CallSequenceDetail {
}
