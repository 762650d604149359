package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The user a chat is started for, as the contact centre is told. */
data class UserInfo(
        val id: String?,
        val phoneNumber: String?,
        val firstName: String?,
        val lastName: String?,
        val displayName: CharSequence?,
        val email: String?)
