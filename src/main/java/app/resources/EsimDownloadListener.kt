/*
 * Receives the outcome of an eSIM download: either success or a failure message.
 */
package app.resources

interface EsimDownloadListener{
    fun onSuccess()
    fun onFailure(failureMessage: String?)
}
