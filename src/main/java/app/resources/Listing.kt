package app.resources

/**
 * Offer-listing step of an order.
 */
class Listing
