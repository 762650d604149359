package com.meldalio.oneapp.notification.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What an inbox {@link Action} does: PARTY_INTERACTION is sent to the server, DEEPLINK opens its
 * uri.
 */
public enum ActionType {
    @SerializedName("partyInteraction")
    PARTY_INTERACTION,
    @SerializedName("deeplink")
    DEEPLINK
}
