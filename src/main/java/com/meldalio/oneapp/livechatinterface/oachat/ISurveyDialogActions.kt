/*
 * Submits a post-chat survey as the list of the chosen option strings.
 */
package com.meldalio.oneapp.livechatinterface.oachat

interface ISurveyDialogActions {
    fun submitPostChatSurvey(selectedOptionsList: List<String>)
}
