/*
 * Carries the services that data from a bucket can be transferred to, read through one getter.
 */
package com.meldalio.oneapp.serviceinterface.data;

import java.util.List;

/**
 * The answer of GET transferData/availableRecipients/{dataShareBucketId}.
 */
public class AvailableRecipients {
    private List<Recipient> recipients;

    public List<Recipient> getRecipients() {
        return recipients;
    }
}
