package com.meldalio.oneapp.service.api.request;

/**
 * The body of PATCH transferData/editBucket/{sharedDataChildBucketId}, POST
 * transferData/createBucket.
 */
public class TransferDataReq {
}
