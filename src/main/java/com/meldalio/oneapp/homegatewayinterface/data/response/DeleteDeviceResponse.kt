package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.Serializable

/**
 * The answer to removing a device from a home: the id of the device removed.
 */
data class DeleteDeviceResponse(val deviceId: String?) : Serializable {

    companion object {
        /**
         * Reads the JSON body of the answer; an empty or unreadable body gives null.
         */
        @JvmStatic
        fun mapData(body: String): DeleteDeviceResponse? = try {
            if (body.isBlank()) null else Gson().fromJson(body, DeleteDeviceResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
