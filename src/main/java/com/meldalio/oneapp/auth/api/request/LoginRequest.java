package com.meldalio.oneapp.auth.api.request;

import com.meldalio.oneapp.core.data.entity.Device;

/**
 * Body of the login/ call, also sent for header enrichment and service discovery: the login type,
 * the device and the credentials of that type.
 */
public class LoginRequest {

    /**
     * The way the user is recognised.
     */
    public enum Type {
        TELEKOM,
        SOCIAL,
        IMSI,
        HEADER_ENRICHMENT,
        IP_MAPPING
    }

    private Type type;
    private Device device;
    private TelekomLogin credentials;
    private String imsi;
    private String nonce;
    private boolean rememberMe;
    private String socialProvider;
    private String socialUserId;
    private String socialToken;

    public LoginRequest(Type type, Device device, boolean rememberMe) {
        this.type = type;
        this.device = device;
        this.rememberMe = rememberMe;
    }

    public LoginRequest(Type type, Device device, TelekomLogin credentials, boolean rememberMe) {
        this(type, device, rememberMe);
        this.credentials = credentials;
    }

    public LoginRequest(Type type, Device device, String imsi, boolean rememberMe) {
        this(type, device, imsi, null, rememberMe);
    }

    /**
     * @param nonce the nonce of a header-enrichment login; null otherwise
     */
    public LoginRequest(Type type, Device device, String imsi, String nonce, boolean rememberMe) {
        this(type, device, rememberMe);
        this.imsi = imsi;
        this.nonce = nonce;
    }

    /**
     * The account of an outside sign-in provider, such as "facebook".
     */
    public void setSocialInfo(String provider, String userId, String token, boolean rememberMe) {
        this.socialProvider = provider;
        this.socialUserId = userId;
        this.socialToken = token;
        this.rememberMe = rememberMe;
    }
}
