package com.moengage.addon.inbox;

/**
 * This class holds various constants to be used in the SDK.
 *
 */
interface InboxConstants {

    /**
     * The trailing underscore lets callers append a class or method name straight onto this
     * prefix.
     */
    String MODULE_TAG = "Inbox_6.0.1_";
}
