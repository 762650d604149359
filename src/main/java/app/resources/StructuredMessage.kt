package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent

/** A chat message with structured contents, such as a bot's question and its quick replies. */
data class StructuredMessage(val text: String?, val timestamp: String?, val contents: List<StructureContent>?)
