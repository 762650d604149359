package app.resources

import io.reactivex.functions.Function

/** Reads a campaign's survey: its title and the answers it offers. */
class CampaignMapper(private val chatRepository: ChatRepository) : Function<CampaignData, CampaignResponse> {
    override fun apply(data: CampaignData): CampaignResponse {
        val survey = data.survey ?: return CampaignResponse(data.id, null)
        val options = survey.getAsJsonArray("options")?.map { it.asString } ?: emptyList()
        return CampaignResponse(data.id, SurveyData(survey.get("id")?.asString, survey.get("title")?.asString, options))
    }
}
