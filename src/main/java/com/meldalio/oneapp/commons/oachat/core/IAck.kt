package com.meldalio.oneapp.commons.oachat.core

/** The contact centre's answer to a command: whether it succeeded, the command, and what it carried. */
interface IAck {
    val status: Boolean
    val command: String?
    val info: Any?
}
