/*
 * Holds a token response deserialized by Gson, where the field annotations map snake_case JSON
 * keys onto these properties; tokens are nullable and expiry values are plain Ints.
 */
package com.meldalio.oneapp.cms.data.api.response

import com.google.gson.annotations.SerializedName

data class TokenResponse(@field:SerializedName("access_token") val accessToken: String?,
                    @field:SerializedName("expires_in") val expiresIn: Int,
                    @field:SerializedName("refresh_expires_in") val refreshExpiresIn: Int,
                    @field:SerializedName("refresh_token") val refreshToken: String?)
