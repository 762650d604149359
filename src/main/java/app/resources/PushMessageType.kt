/*
 * The two kinds of push event: pass-through message or notification click.
 */
package app.resources

enum class PushMessageType {

    PASS_THROUGH_MESSAGE,

    NOTIFICATION_CLICK
}
