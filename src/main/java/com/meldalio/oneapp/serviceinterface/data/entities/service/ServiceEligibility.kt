package com.meldalio.oneapp.serviceinterface.data.entities.service

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade

/** The reason code of a service whose contract was already prolonged. */
const val CONTRACT_ALREADY_PROLONGED = "CONTRACT_ALREADY_PROLONGED"

/** The business processes an offer can be taken by. */
enum class BusinessProcess {
    CONTRACT_PROLONGATION,
    TARIFF_CHANGE
}

/** Whether a service qualifies for a business process, and why not when it does not. */
class ServiceEligibility(
        val businessProcess: BusinessProcess? = null,
        val status: IMagentaUpgrade.ServiceEligibility? = null,
        val reason: Reason? = null
) {
    class Reason(val code: String? = null, val description: String? = null)
}
