/*
 * Callbacks that receive registration outcomes and the result of the one-hour validity check.
 */
package app.resources

interface VerificationListener {
    fun onRegistrationResult(result: NetworkResult)

    fun onValidityChecked(isValid: Boolean)
}
