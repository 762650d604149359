package app.resources

/** The answers given to a post-chat survey, for the contact centre. */
data class SurveyAnswers(val surveyId: String?, val chatIdentifier: String?, val answers: List<String>)
