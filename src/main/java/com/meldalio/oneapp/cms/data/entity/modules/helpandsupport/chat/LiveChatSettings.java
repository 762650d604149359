/*
 * Exposes the live chat block: the Avaya chat details and the chat overlay switches, each returned
 * exactly as stored.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat;

import com.meldalio.oneapp.cmsinterface.chat.ILiveChat;
import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat;

public class LiveChatSettings implements ILiveChat {

    private AvayaChat avayaChat;

    private ChatOverlay chatOverlay;

    @Override
    public IAvayaChat avayaChatDetails() {
        return avayaChat;
    }

    @Override
    public IChatOverlay chatOverlay() {
        return chatOverlay;
    }

    /**
     * Switches missing from the configuration read as off.
     */
    public static class ChatOverlay implements IChatOverlay {

        private Boolean enableChatOverlayOnTariff;

        private Boolean enableChatOverlayOnProlongation;

        @Override
        public boolean enableChatOverlayOnTariff() {
            // Boolean.TRUE.equals avoids unboxing a null, which would throw a
            // NullPointerException, so null and FALSE both give false.
            return Boolean.TRUE.equals(enableChatOverlayOnTariff);
        }

        @Override
        public boolean enableChatOverlayOnProlongation() {
            return Boolean.TRUE.equals(enableChatOverlayOnProlongation);
        }
    }
}
