package com.meldalio.oneapp.loyaltyinterface.cms;

/**
 * The CMS settings of the loyalty programme.
 */
public interface ILoyaltyCmsSettings {
    boolean isEnabled();
}
