package com.meldalio.oneapp.hgwcore.data;

/**
 * The answer of GET manageServices/wifiConfiguration/{hgwWLanId}.
 */
public class WifiConfigAPI {
}
