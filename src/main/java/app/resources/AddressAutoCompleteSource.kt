package app.resources

/**
 * Service that completes the addresses typed into the order forms.
 */
enum class AddressAutoCompleteSource {
    GOOGLE
}
