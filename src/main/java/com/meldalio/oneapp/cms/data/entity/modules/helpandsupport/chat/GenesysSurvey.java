package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat;

import com.meldalio.oneapp.livechatinterface.cms.IGenesysSurvey;

/**
 * The survey block of the Genesys chat settings.
 */
public class GenesysSurvey implements IGenesysSurvey {
}
