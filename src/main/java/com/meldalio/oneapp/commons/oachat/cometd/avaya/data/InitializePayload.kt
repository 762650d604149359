package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

/** What a chat session is opened with: the channel and the user's details. */
data class InitializePayload(val channel: String?, val user: Map<String, String?>?)
