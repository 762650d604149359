/*
 * Tags a NetworkResult as coming from registration or unregistration.
 */
package app.resources

enum class RequestType {
    REGISTER_DEVICE,
    UNREGISTER_DEVICE
}
