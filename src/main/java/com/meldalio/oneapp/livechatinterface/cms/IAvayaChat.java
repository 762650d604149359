/*
 * Read-only view of the live-chat configuration: endpoints, channel, survey switches, attachment
 * limits and display options. The Boolean and Long getters return boxed types, which can be null,
 * unlike the getters that return a primitive boolean.
 */
package com.meldalio.oneapp.livechatinterface.cms;

/**
 * Avaya live chat settings of the CMS configuration.
 */
public interface IAvayaChat {

    boolean isEnabled();

    String cometDUrl();

    String apiUrl();

    String mtChatApiUrl();

    String channel();

    String escalateQuestion();

    boolean isAttachmentUploadEnabled();

    String avayaCampaignUrl();

    boolean enablePreChatSurvey();

    boolean enablePostChatSurvey();

    LanguageCodeMap languageCodeMap();

    /**
     * Largest attachment in bytes.
     */
    Long maximumFileSizeAllowed();

    String allowedFileTypes();

    Boolean keepCometDConnectionPersistent();

    Boolean enableLocalNotifications();

    String defaultDisplayName();

    Boolean enableCopyToClipboard();
}
