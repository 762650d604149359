package com.meldalio.oneapp.service.data.entities.companyoverview;

/**
 * The body of POST v2/messages/dialer/callback.
 */
public class CallMeBackRequest {
}
