package app.resources

/** The chat's limits: the longest message the contact centre takes. */
class LiveChatConfig(val maxMessageLength: Int = 1000)
