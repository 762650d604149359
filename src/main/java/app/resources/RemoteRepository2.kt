/*
 * Holds a campaign API helper, a response parser, and a log-tag prefix.
 */
package app.resources

class RemoteRepository2 {

    private val requestHelper = CampaignApi()

    val responseParser = ResponseParser2()

    val tag = "PushAmp_3.0.01_RemoteRepository"

}
