/*
 * Carries the help-and-support module: the live chat block, handed out as ILiveChat, and the
 * billing complaint switch.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport;

import com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat.LiveChatSettings;
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;

public class HelpAndSupportSettings implements IHelpAndSupportSettings {

    private LiveChatSettings liveChat;

    /**
     * Reads false when never assigned, since no code here writes it.
     */
    private boolean enableBillingComplaint;

    /**
     * Null when the configuration has no live chat block.
     */
    @Override
    public ILiveChat getLiveChat() {
        return liveChat;
    }

    @Override
    public boolean isEnableBillingComplaint() {
        return enableBillingComplaint;
    }
}
