/*
 * Pairs which request was made with the result it produced.
 */
package app.resources

data class NetworkResult(
    val requestType: RequestType,
    val apiResult: ApiResult
)
