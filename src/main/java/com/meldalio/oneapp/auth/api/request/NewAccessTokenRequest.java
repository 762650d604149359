package com.meldalio.oneapp.auth.api.request;

/**
 * Body of the token/ call, which trades the refresh token for new tokens.
 */
public class NewAccessTokenRequest {

    private String refreshToken;
    private String accessToken;

    public NewAccessTokenRequest(String refreshToken, String accessToken) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }
}
