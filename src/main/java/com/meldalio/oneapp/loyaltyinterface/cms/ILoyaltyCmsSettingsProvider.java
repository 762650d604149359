package com.meldalio.oneapp.loyaltyinterface.cms;

/**
 * Gives the loyalty programme's CMS settings.
 */
public interface ILoyaltyCmsSettingsProvider {
    ILoyaltyCmsSettings getLoyaltyCmsSettings();
}
