package app.resources

/**
 * Told about a form control that checks its own value against its rules.
 */
interface ValidatableHandler {
    fun onRegistered(validatable: Validatable<*>)

    /**
     * The control's value now satisfies all of its rules.
     */
    fun onValid()

    fun onValidityChanged(validatable: Validatable<*>?, isValid: Boolean)
}
