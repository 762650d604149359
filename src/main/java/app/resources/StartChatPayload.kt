/*
 * Groups five nullable values for starting a chat, compared and copied by value as a data class.
 */
package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload

data class StartChatPayload constructor(
        val jwtAuth: String?,
        val initializeUrl: String?,
        val getUserUrl: String?,
        val initializePayload: InitializePayload?,
        val chatIdentifier: String?)
