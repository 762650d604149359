package app.resources

/**
 * Told when a form control's value changes; isInitialValue is true for the value it starts with.
 */
interface ValueChangeListener {
    fun onValueChanged(value: Any?, isInitialValue: Boolean)
}
