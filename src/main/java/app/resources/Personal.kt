package app.resources

/**
 * Personal-details step of an order.
 */
class Personal
