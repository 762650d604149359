package com.meldalio.oneapp.hgwcore.data;

/**
 * The answer of GET manageServices/wifiConfiguration/{hgwWLanId}: how the gateway's wireless
 * network is secured (its encryption, for example WPA, or nopass for an open network) and whether
 * its name is hidden.
 */
public class WifiConfigAPI {
    private String encryption;

    private boolean hidden;

    public String getEncryption() {
        return encryption;
    }

    public boolean isHidden() {
        return hidden;
    }
}
