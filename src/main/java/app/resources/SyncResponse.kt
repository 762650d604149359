/*
 * Defaults to a failed response with no sync data unless both are given.
 */
package app.resources

data class SyncResponse(
    val isSuccess: Boolean =false,
    val syncData: SyncData? = null,
)
