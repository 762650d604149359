package app.resources

/**
 * Whether a user who does not own the asset must confirm the owner's identity before ordering.
 */
class IdentityConfirmation {
    var enabled: Boolean = false
        private set
}
