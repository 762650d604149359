package com.meldalio.oneapp.serviceinterface.data

/**
 * The kinds of notice a service card shows; the kind picks the card's colour.
 */
enum class NotificationType {
    WARNING,
    ERROR,
    SERVICE_OUTAGE,
    SUSPENDED_SERVICE,
    FREE_ADDON,
    UPSELL,
    CONFIRM_TARIFF,
    HGW_PAUSED,
    HGW_CONNECTED,
    TAURUS_SCHEDULED_FOR_FREEZE,
    TAURUS_FROZEN,
    TAURUS_SUSPENDED,
    TAURUS_BEING_DELIVERED
}
