package com.meldalio.oneapp.serviceinterface.data.entities.profile;

import java.util.List;

import app.resources.CustomerSegment;

/**
 * The signed-in customer's profile.
 */
public interface IProfile {

    String getId();

    String getFirstName();

    String getLastName();

    String getEmail();

    String getProfileOwnerId();

    /**
     * The owner of the given asset, which differs from the profile owner for a shared service.
     */
    String getAssetOwnerId(String assetId);

    CustomerSegment getSegment(String assetId);

    /**
     * The token the central (CMS) authentication is refreshed with.
     */
    String getCentralBffToken();

    /**
     * The services the profile may manage.
     */
    List<? extends IManageableAsset> getIManageableAssets();
}
