package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType

/**
 * A chat message as the conversation shows it: its text, when it was sent (epoch milliseconds),
 * who wrote it, its text with its links marked, and its number in the conversation.
 */
data class ConversationData(val value: String?, val timestamp: Long, val participant: ParticipantType? = null,
                            val textWithLinks: CharSequence? = null, val number: Long? = null)
