package com.meldalio.oneapp.cmsinterface.chat;

import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat;

/**
 * The live chat block of the CMS help-and-support settings.
 */
public interface ILiveChat {

    /**
     * Null when no Avaya chat is configured.
     */
    IAvayaChat avayaChatDetails();

    /**
     * Null when the chat overlay is not configured.
     */
    IChatOverlay chatOverlay();

    /**
     * The chat button laid over the screens of the order flows.
     */
    interface IChatOverlay {

        boolean enableChatOverlayOnTariff();

        boolean enableChatOverlayOnProlongation();
    }
}
