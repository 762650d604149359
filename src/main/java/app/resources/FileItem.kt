package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType

/** A file in the chat: its name (text), its number in the conversation, who sent it and the file or uri itself. */
data class FileItem(
        val text: String?,
        val number: Long?,
        val participant: ParticipantType?,
        val timestamp: Long,
        val type: FileType,
        val payload: Any?)

/** The file a file row shows, as the chat screen names it. */
typealias FileData = FileItem
