package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The kind of a structured content of a message. */
enum class StructuredContentType {
    QUICK_REPLY,
    BUTTON
}
