package com.moengage.addon.inbox.internal

/**
 * Prefix of the log tags of this module.
 */
internal const val MODULE_TAG = "Inbox_6.0.1_"
//tasks
internal const val TAG_FETCH_MESSAGES = "INBOX_FETCH_MESSAGES"

//analytics
internal const val SOURCE_ATTRIBUTE_NAME = "source"
/**
 * Attribute pair added to click events sent from the inbox.
 */
internal const val SOURCE_ATTRIBUTE_VALUE = "inbox"
