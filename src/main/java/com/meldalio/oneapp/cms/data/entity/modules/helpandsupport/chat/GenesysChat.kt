/*
 * Holds the configuration for the Genesys live chat and exposes it through IGenesysChat accessors.
 * Unlike the Avaya chat, isEnabled reads only the flag, so callers must still handle missing
 * endpoint URLs. Agent-availability values come from an optional nested Agent and read as null
 * when it is absent. The survey is stored as the concrete GenesysSurvey and returned as
 * IGenesysSurvey. The channel list is never returned as null.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.livechatinterface.cms.Agent
import com.meldalio.oneapp.livechatinterface.cms.Channel
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat
import com.meldalio.oneapp.livechatinterface.cms.IGenesysSurvey
import com.meldalio.oneapp.livechatinterface.cms.LanguageCodeMap

class GenesysChat : IGenesysChat {
    private var enabled: Boolean? = false
    private var cometDUrl: String? = null
    private var apiUrl: String? = null
    private var defaultNickName: String? = null
    private var defaultChannelName: String? = null
    private var enableAttachmentUpload: Boolean? = false
    private var enableAttachmentUploadToAgentOnly: Boolean? = false
    private var msisdnFieldName: String? = null
    private var channels: List<Channel>? = null
    /**
     * Stored as the concrete type and returned widened to IGenesysSurvey by survey().
     */
    private var survey: GenesysSurvey? = null
    private var languageCodeMap: LanguageCodeMap? = null
    private var useMsisdnAsDefaultNickname: Boolean? = false
    private var keepCometDConnectionPersistent: Boolean? = false
    private var enableLocalNotifications: Boolean? = false
    /**
     * Source for the three agent accessors below; when it is null, all three return null.
     */
    private var agent: Agent? = null
    private var enableAutomaticContactCreationPayload: Boolean? = false
    private var enableCopyToClipboard: Boolean? = false

    override fun isEnabled(): Boolean {
        // Only the flag decides, so enabled true with a null cometDUrl or apiUrl still returns
        // true.
        return enabled ?: false
    }

    override fun cometDUrl(): String? {
        return cometDUrl
    }

    override fun apiUrl(): String? {
        return apiUrl
    }

    override fun isAttachmentUploadEnabled(): Boolean {
        return enableAttachmentUpload ?: false
    }

    override fun isAttachmentUploadToAgentOnly(): Boolean {
        return enableAttachmentUploadToAgentOnly ?: false
    }

    override fun defaultChannel(): String? {
        return defaultChannelName
    }

    override fun channels(): List<Channel> {
        // A missing list reads as empty, so callers can iterate without a null check.
        return channels ?: emptyList()
    }

    override fun survey(): IGenesysSurvey? {
        return survey
    }

    override fun defaultNickName(): String? {
        return defaultNickName
    }

    override fun msisdnFieldName(): String? {
        return msisdnFieldName
    }

    override fun languageCodeMap(): LanguageCodeMap? {
        return languageCodeMap
    }

    /**
     * Returned as nullable, as are the other Boolean? accessors below, so null is left for the
     * caller to interpret.
     */
    override fun useMsisdnAsDefaultNickname(): Boolean? {
        return useMsisdnAsDefaultNickname
    }

    override fun keepCometDConnectionPersistent(): Boolean? {
        return keepCometDConnectionPersistent
    }

    override fun enableLocalNotifications(): Boolean? {
        return enableLocalNotifications
    }

    override fun checkAgentAvailability(): Boolean? {
        // Null when no agent is configured; otherwise the agent's stored value, which may itself
        // be null.
        return agent?.let {
            it.checkAgentAvailability
        }
    }

    override fun agentAvailabilityApiUrl(): String? {
        return agent?.let {
            it.agentAvailabilityApiUrl
        }
    }

    override fun startCometDWhenUserStartsTyping(): Boolean? {
        return agent?.let {
            it.startCometDWhenUserStartsTyping
        }
    }

    /**
     * Returned unchanged; unlike the upload flags, null is not turned into false here.
     */
    override fun enableAutomaticContactCreationPayload(): Boolean? {
        return enableAutomaticContactCreationPayload
    }

    override fun enableCopyToClipboard(): Boolean? {
        return enableCopyToClipboard
    }
}
