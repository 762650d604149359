package app.resources

import com.google.gson.JsonObject

/** The contact centre's answer for a chat campaign: its id and, when it has one, its post-chat survey. */
data class CampaignData(val id: String?, val survey: JsonObject?)
