/*
 * Lists two unsuccessful payment results and no success value.
 */
package app.resources

internal enum class PaymentOutcome {
    ABANDONED, FAILED
}
