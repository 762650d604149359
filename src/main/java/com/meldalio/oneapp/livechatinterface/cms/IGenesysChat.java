/*
 * Read-only accessors for the Genesys live chat settings: the on/off switch, CometD and API URLs,
 * attachment rules, channels, survey, nickname defaults and language mapping. The accessors typed
 * as boxed Boolean can yield null, unlike the primitive boolean ones, so callers must allow for an
 * unset value.
 */
package com.meldalio.oneapp.livechatinterface.cms;

import java.util.List;

/**
 * Genesys live chat settings of the CMS configuration.
 */
public interface IGenesysChat {

    boolean isEnabled();

    String cometDUrl();

    String apiUrl();

    boolean isAttachmentUploadEnabled();

    boolean isAttachmentUploadToAgentOnly();

    String defaultChannel();

    List<Channel> channels();

    IGenesysSurvey survey();

    String defaultNickName();

    String msisdnFieldName();

    LanguageCodeMap languageCodeMap();

    Boolean useMsisdnAsDefaultNickname();

    Boolean keepCometDConnectionPersistent();

    Boolean enableLocalNotifications();

    Boolean checkAgentAvailability();

    String agentAvailabilityApiUrl();

    Boolean startCometDWhenUserStartsTyping();

    Boolean enableAutomaticContactCreationPayload();

    Boolean enableCopyToClipboard();
}
