/*
 * Serializable credit record with no setters, so its fields can only be filled through reflection
 * or deserialization, for example by Gson, which maps lowercase JSON names onto CreditStatus.
 */
package app.resources;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CreditProfile implements Serializable {
    /**
     * Boxed Float, so it is null when no score was supplied.
     */
    private Float creditScore;
    private String reason;
    private CreditStatus status;

    public enum CreditStatus {
        @SerializedName(value = "active") ACTIVE,
        @SerializedName(value = "inactive") INACTIVE,
        @SerializedName(value = "suspended") SUSPENDED,
        @SerializedName(value = "pending") PENDING,
        @SerializedName(value = "expired") EXPIRED,
        @SerializedName(value = "unknown") UNKNOWN
    }

    public final CreditStatus getStatus() {
        return this.status;
    }

    public final String getReason() {
        return this.reason;
    }

    public final Float getCreditScore() {
        return this.creditScore;
    }
}
