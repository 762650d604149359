package com.meldalio.oneapp.service.api.request;

/**
 * The answer of POST manageBalance.
 */
public class UpdatePrepaidBalanceResponse {
}
