package app.resources

/**
 * The order flows in which the e-bill consent is offered.
 */
enum class EbillFlow {
    SIM_ONLY_FLOW,
    DEVICE_FLOW,
    BOTH
}
