package com.meldalio.oneapp.auth.api.response;

/**
 * Answer of the header-enrichment endpoint to an MSISDN recognition.
 */
public class MsisdnRecognitionResponse {
}
