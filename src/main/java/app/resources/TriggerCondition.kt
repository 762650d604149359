/*
 * Pairs the triggering event's name with its condition, kept as raw JSON.
 */
package app.resources

import org.json.JSONObject

data class TriggerCondition(
    val eventName: String,
    val condition: JSONObject,
)
