package com.meldalio.oneapp.commons.oachat.platform

/**
 * What a chat handler reports on ChatManager's response stream: a subscription or publish
 * acknowledgement, a message from the contact centre, a file transfer, or an error.
 */
enum class ResponseMethod {
    SUBSCRIBE,
    PUBLISH,
    MESSAGE,
    FILE_DOWNLOAD,
    FILE_UPLOAD,
    ERROR
}
