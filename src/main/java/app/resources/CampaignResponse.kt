package app.resources

/** A chat campaign with its post-chat survey, null when it asks none. */
data class CampaignResponse(val id: String?, val survey: SurveyData?)
