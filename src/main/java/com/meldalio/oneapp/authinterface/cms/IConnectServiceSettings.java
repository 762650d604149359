package com.meldalio.oneapp.authinterface.cms;

import app.EnumValue;

/**
 * Connect-service options from CMS configuration.
 */
public interface IConnectServiceSettings {

    boolean isInvalidateTokenAfterConnectService();

    IConnectServiceMethods getMethods();

    boolean isAutoDiscoverServiceEnabled();

    CompanyMethod getCompanyMethod();

    /**
     * Each EnumValue string is identical to its constant name.
     */
    enum CompanyMethod {
        @EnumValue("USERNAMEPASS")USERNAMEPASS,
        @EnumValue("PIT")PIT
    }

}
