package com.meldalio.oneapp.livechatinterface.oachat

/** Where a message bubble stands in a run of messages sent close together. */
enum class ChatPlacement {
    SINGLE,
    START,
    MIDDLE,
    END
}
