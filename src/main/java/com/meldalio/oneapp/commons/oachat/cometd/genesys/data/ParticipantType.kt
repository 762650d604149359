package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** Who wrote a chat message. */
enum class ParticipantType {
    CLIENT,
    AGENT,
    BOT,
    SYSTEM
}
