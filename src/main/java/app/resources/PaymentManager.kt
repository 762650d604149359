package app.resources

/**
 * The payment module's data manager, handed to the prolongation screens; they call nothing on it yet.
 */
interface PaymentManager
