/*
 * Defaults to a failed response with no UIS data unless both are given.
 */
package app.resources

data class UisResponse(
    val isSuccess: Boolean =false,
    val uisData: UisData? = null,
)
