package com.meldalio.oneapp.livechatinterface.cms;

/**
 * The survey offered around a Genesys chat.
 */
public interface IGenesysSurvey {
}
