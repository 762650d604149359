package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

/** What a chat connects with: the channel of the contact centre it asks for. */
data class ConnectParameters(val channel: String?)
