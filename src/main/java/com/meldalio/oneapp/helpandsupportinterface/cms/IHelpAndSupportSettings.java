package com.meldalio.oneapp.helpandsupportinterface.cms;

import com.meldalio.oneapp.cmsinterface.chat.ILiveChat;

/**
 * Help-and-support settings from the CMS configuration.
 */
public interface IHelpAndSupportSettings {

    /**
     * Null when live chat is not configured.
     */
    ILiveChat getLiveChat();

    boolean isEnableBillingComplaint();
}
