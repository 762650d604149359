package com.meldalio.oneapp.service.api.response;

/**
 * The answer of GET profiles/{id}/manageableAssets/{assetId}: the text that tells which services
 * are connected to the asset.
 */
public class ConnectedServices {

    private String message;

    public String getMessage() {
        return message;
    }
}
