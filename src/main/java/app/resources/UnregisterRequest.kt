/*
 * Unregister request that carries only the base request's fields.
 */
package app.resources

data class UnregisterRequest(
    private val request: BaseRequest
) : BaseRequest(request)
