package com.meldalio.oneapp.hgwcore.data;

/**
 * The body of PATCH valueAddedServices/{wifiServiceId}.
 */
public class WifiServiceStateRequest {
}
