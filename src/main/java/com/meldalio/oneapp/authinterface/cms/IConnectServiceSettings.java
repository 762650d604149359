/*
 * Connect-service part of the CMS auth settings, reached through
 * IAuthSettings.getConnectServiceSettings: toggles for token invalidation and service
 * auto-discovery, the available methods, and a company method that Gson maps from JSON strings.
 */
package com.meldalio.oneapp.authinterface.cms;

import com.google.gson.annotations.SerializedName;

public interface IConnectServiceSettings {

    boolean isInvalidateTokenAfterConnectService();

    IConnectServiceMethods getMethods();

    boolean isAutoDiscoverServiceEnabled();

    CompanyMethod getCompanyMethod();

    /**
     * Each SerializedName string is identical to its constant name.
     */
    enum CompanyMethod {
        @SerializedName("USERNAMEPASS")USERNAMEPASS,
        @SerializedName("PIT")PIT
    }

}
