package common

/**
 * The home gateway's builder under the name the consent sheet injects it by.
 */
typealias HomeGatewayBuilder = app.resources.HgwComponent
