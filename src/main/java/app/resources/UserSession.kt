package app.resources

import com.google.gson.JsonObject

/** A chat session the contact centre initialised, with the message it answered for the user. */
class UserSession(val initializeResponse: JsonObject, val version: Int) {
    var responseMessage: JsonObject? = null
}
