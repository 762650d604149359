package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of GET transferData/existingBuckets/{dataShareBucketId}.
 */
public class ExistingBuckets implements Serializable {
    private String id;
    private DataPack dataPack;
    private DataRange dataRange;
    private List<Bucket> buckets;

    /** The service's data-share bucket, the parent of the transfers. */
    public String getId() {
        return id;
    }

    public DataPack getDataPack() {
        return dataPack;
    }

    public DataRange getDataRange() {
        return dataRange;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }
}
