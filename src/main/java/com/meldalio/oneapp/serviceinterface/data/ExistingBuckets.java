package com.meldalio.oneapp.serviceinterface.data;

/**
 * The answer of GET transferData/existingBuckets/{dataShareBucketId}.
 */
public class ExistingBuckets {
}
