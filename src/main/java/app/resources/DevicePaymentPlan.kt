package app.resources

/**
 * Device payment-plan step of an order.
 */
class DevicePaymentPlan
