package com.meldalio.oneapp.authinterface.api.response;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

/**
 * Answer of the sso call: the tokens of the app session the single sign-on opened, under the
 * same names as a login answer.
 */
public class SSOTokenResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_expires_in")
    private int refreshExpiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * The same tokens as the answer of a login.
     */
    public TokenResponse toTokenResponse() {
        return new TokenResponse(accessToken, expiresIn, refreshExpiresIn, refreshToken);
    }
}
