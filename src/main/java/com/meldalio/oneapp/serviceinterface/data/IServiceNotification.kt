package com.meldalio.oneapp.serviceinterface.data

/**
 * A notice shown on a service's card, such as a paused home gateway or a free add-on. Among
 * several, the one with the lowest priority() is shown.
 */
interface IServiceNotification {

    /**
     * What tapping the notice does; the meaning of the values belongs to each kind of notice.
     */
    var actionType: Int

    fun priority(): Int

    fun notificationType(): NotificationType?

    /**
     * The text of the notice's chip; null shows no chip.
     */
    fun chipText(): String? = null

    fun description(): CharSequence?

    /**
     * The object the notice is about, handed to its action.
     */
    fun relatedObject(): Any?
}
