package app.resources

/** The post-chat survey as its dialog shows it: the question and the answers to choose from. */
data class SurveyData(val id: String?, val title: String?, val options: List<String>)
