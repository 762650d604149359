package com.meldalio.oneapp.service.api.request;

/**
 * The body of POST manageBalance.
 */
public class UpdatePrepaidBalanceRequest {
}
