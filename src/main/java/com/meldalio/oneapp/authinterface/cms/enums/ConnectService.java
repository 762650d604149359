package com.meldalio.oneapp.authinterface.cms.enums;

/**
 * The kind of service a user connects to the profile. Each kind has its own settings in
 * IConnectServiceMethods (keyboards, patterns) and its own error texts.
 */
public enum ConnectService {
    MOBILE,
    TELEVISION,
    FIXED_VOICE,
    FIXED_INTERNET,
    MOBILE_INTERNET,
    IDENTIFIER
}
