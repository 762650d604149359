package com.meldalio.oneapp.serviceinterface.data;

/**
 * The answer of GET transferData/availableRecipients/{dataShareBucketId}.
 */
public class AvailableRecipients {
}
