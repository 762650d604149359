package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/**
 * A structured content of a message, such as a quick reply: the text shown and, where it differs,
 * the message that choosing it sends to the bot.
 */
data class StructureContent(val type: StructuredContentType?, val text: String?, private val messageToBot: String?) {

    fun getMessageToBot(): String? = messageToBot
}
