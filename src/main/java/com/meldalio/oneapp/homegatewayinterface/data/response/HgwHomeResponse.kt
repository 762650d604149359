/*
 * Describes a home gateway as a service notification: the data class holds its fields and
 * implements IServiceNotification, and its priority and notification type depend only on whether
 * status is PAUSED.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification
import com.meldalio.oneapp.serviceinterface.data.NotificationType
import java.io.Serializable

data class HgwHomeResponse(
    var id: String? = null,
    val name: String?,
    val images: Images?,
    var status: HgwStatus?,
    var lock: Boolean,
    var ruleId: String?,
    val capability: RouterCapability?,
    val transactions: List<Transaction>?,
    val consent: Consent?) : IServiceNotification, Serializable {

    /**
     * Starts at 1, the same number as ENABLE below.
     */
    override var actionType: Int = 1

    /**
     * Builds an instance with every nullable field null and lock false.
     */
    constructor() : this(null, null, null, null, false, null, null, null, null)

    /**
     * PAUSED gives 1; any other status, including null, gives 1000.
     */
    override fun priority(): Int {
        if(status==HgwStatus.PAUSED)
            return 1
        return 1000
    }
    /**
     * Only PAUSED maps to HGW_PAUSED; null or CONNECTED gives HGW_CONNECTED.
     */
    override fun notificationType(): NotificationType {
        if(status==HgwStatus.PAUSED)
            return NotificationType.HGW_PAUSED
        return NotificationType.HGW_CONNECTED
    }
    override fun chipText(): String? {
        return super.chipText()
    }
    override fun description(): CharSequence? {
        return null
    }
    /**
     * Returns this response itself as the related object.
     */
    override fun relatedObject(): Any? {
        return this
    }
    companion object {
        const val ENABLE = 1
        const val ENABLING = 2
    }

}
