package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.serviceinterface.data.DataUnit;

/**
 * The body of PATCH transferData/editBucket/{sharedDataChildBucketId}, POST
 * transferData/createBucket: the amount a recipient gets from a data-share bucket, once or
 * every month.
 */
public class TransferDataReq {
    private final String dataShareBucketId;
    private final String recipientId;
    private final DataUnit amount;
    private final boolean recurring;

    public TransferDataReq(String dataShareBucketId, String recipientId, DataUnit amount, boolean recurring) {
        this.dataShareBucketId = dataShareBucketId;
        this.recipientId = recipientId;
        this.amount = amount;
        this.recurring = recurring;
    }
}
