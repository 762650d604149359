/*
 * Response model holding a list of consents and their group type, where Gson reads and writes the
 * type as "consent" or "notifications" through its SerializedName values.
 */
package com.meldalio.oneapp.setting.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.resources.ResponseModel;

public class ConsentGroup implements ResponseModel {
    private List<Consent> consents;
    private Type type;

    public enum Type {
        @SerializedName(value = "consent")
        PRIVACY_CONSENT,
        @SerializedName(value = "notifications")
        NOTIFICATION_CONSENT
    }

    public List<Consent> getConsents() {
        return this.consents;
    }

    public Type getType() {
        return this.type;
    }
}
