package app.resources

/**
 * Cart-summary step of an order.
 */
class CartSummary
