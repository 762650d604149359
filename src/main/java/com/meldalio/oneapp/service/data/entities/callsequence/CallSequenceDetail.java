package com.meldalio.oneapp.service.data.entities.callsequence;

/**
 * The answer of GET manageServices/callSequence/{serviceId}/details: the service's call sequences.
 */
public class CallSequenceDetail {

    private java.util.List<CallSequence> callSequences;

    public java.util.List<CallSequence> getCallSequences() {
        return callSequences;
    }
}
