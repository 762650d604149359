/*
 * Declares how sync and UIS responses are fetched for their requests.
 */
package app.resources

interface ResponseFetcher {

    fun fetchSyncResponse(request: SyncRequest): SyncResponse

    fun fetchUisResponse(request: UisRequest): UisResponse
}
