/*
 * Turns chat user data into conversation, structured and file items for the chat screen, spots
 * typing signals by message text, and builds the payload the chat is opened with. Every
 * conversation item takes its sender from one userType mapping, and each caller's Int number is
 * widened to Long.
 */
package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import java.io.File

/** Makes the chat screen's items out of the contact centre's messages, and the payloads the chat is opened with. */
object MessageFactory {

    /**
     * The match ignores case, so "START" and "Start" both count; "stop" is checked in the same way
     * below.
     */
    @JvmStatic
    fun isTypingStart(message: AvayaMessage): Boolean = message.chatMessage.message.equals("start", ignoreCase = true)

    @JvmStatic
    fun isTypingEnd(message: AvayaMessage): Boolean = message.chatMessage.message.equals("stop", ignoreCase = true)

    /** The user's details as the contact centre takes them. */
    @JvmStatic
    fun createPayload(userInfo: UserInfo?): Map<String, String?> = linkedMapOf(
            "id" to userInfo?.id, "msisdn" to userInfo?.phoneNumber, "firstName" to userInfo?.firstName,
            "lastName" to userInfo?.lastName, "displayName" to userInfo?.displayName?.toString(), "email" to userInfo?.email)

    /**
     * Wraps the chat identifier together with the map that createPayload builds.
     */
    @JvmStatic
    fun createInit(userInfo: UserInfo?, mtChatApiUrl: String, apiUrl: String, payload: Map<String, String?>, chatIdentifier: String?): InitializePayload =
            InitializePayload(chatIdentifier, payload)

    /**
     * Any other value, null included, falls back to BOT. For example, "customer" maps to BOT.
     */
    private fun participant(userType: String?): ParticipantType = when (userType) {
        "caller" -> ParticipantType.CLIENT
        "agent" -> ParticipantType.AGENT
        "system" -> ParticipantType.SYSTEM
        else -> ParticipantType.BOT
    }

    @JvmStatic
    fun createUserMessage(userData: ChatUserData, number: Int): ConversationItem =
            ConversationItem(ConversationData(userData.message, userData.dateTimeStamp.toLong(), participant(userData.userType), userData.spannedString, number.toLong()))

    @JvmStatic
    fun createStructured(userData: ChatUserData, number: Int): StructuredMessage =
            StructuredMessage(userData.message, userData.dateTimeStamp, userData.options)

    /**
     * When the message text is null, the url is shown in its place. The displayed text comes from
     * the caller, not from userData.
     */
    @JvmStatic
    fun createConversation(userData: ChatUserData, number: Int, text: CharSequence?): ConversationItem =
            ConversationItem(ConversationData(userData.message ?: userData.url, userData.dateTimeStamp.toLong(),
                    participant(userData.userType), text, number.toLong()))

    /**
     * Takes its participant and timestamp from the given item, so the file row sits with that
     * message. The type is always DOCUMENT.
     */
    @JvmStatic
    fun createFileItem(item: ConversationItem, file: File?, number: Int, name: String): FileItem =
            FileItem(name, number.toLong(), item.participant, item.timestamp, FileType.DOCUMENT, file)
}
