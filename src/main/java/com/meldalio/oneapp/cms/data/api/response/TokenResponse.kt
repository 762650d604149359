package com.meldalio.oneapp.cms.data.api.response

import app.resources.ApiField

/**
 * Property names map to the snake_case JSON keys; both expiry values are non-null Ints.
 */
data class TokenResponse(@field:ApiField("access_token") val accessToken: String?,
                    @field:ApiField("expires_in") val expiresIn: Int,
                    @field:ApiField("refresh_expires_in") val refreshExpiresIn: Int,
                    @field:ApiField("refresh_token") val refreshToken: String?)
