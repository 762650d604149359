package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.Serializable

/**
 * The answer to creating, changing or deleting a time rule: the id of the rule.
 */
data class CreateTimeRuleResponse(val ruleId: String?) : Serializable {

    companion object {
        /**
         * Reads the JSON body of the answer; an empty or unreadable body gives null.
         */
        @JvmStatic
        fun mapData(body: String): CreateTimeRuleResponse? = try {
            if (body.isBlank()) null else Gson().fromJson(body, CreateTimeRuleResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
