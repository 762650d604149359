/*
 * Holds the configuration for the Avaya live chat and exposes it through IAvayaChat accessors.
 * Each field is a nullable private value with a default, and most accessors return it unchanged.
 * isEnabled combines the enabled flag with the presence of the connection endpoints and channel
 * name. The boolean accessors differ in how they handle null: some turn null into false, while
 * others pass the nullable value through to the caller.
 */
package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat
import com.meldalio.oneapp.livechatinterface.cms.LanguageCodeMap

class AvayaChat : IAvayaChat {
    private var enabled: Boolean? = false
    private var cometDUrl: String? = null
    private var apiUrl: String? = null
    private var mtChatApiUrl: String? = null
    private var channelName: String? = null
    private var escalateQuestion: String? = null
    private var enableAttachmentUpload: Boolean? = false
    private var avayaCampaignUrl: String? = null
    private var enablePreChatSurvey: Boolean? = false
    private var enablePostChatSurvey: Boolean? = false
    private var languageCodeMap: LanguageCodeMap? = null
    /**
     * Returned by maximumFileSizeAllowed unchanged, so an unset value reads as 1000000, not null.
     */
    private var maximumFileSizeAllowed: Long? = 1000000
    private var allowedFileTypes: String? = ""
    private var keepCometDConnectionPersistent: Boolean? = false
    private var enableLocalNotifications: Boolean? = false
    private var defaultDisplayName: String? = ""
    private var enableCopyToClipboard: Boolean? = false

    override fun isEnabled(): Boolean {
        // The elvis binds tighter than &&, so only enabled is defaulted; all four values must be
        // non-null, and, for example, enabled true with mtChatApiUrl null still yields false.
        return cometDUrl != null && apiUrl != null
            && mtChatApiUrl != null && channelName != null
            && enabled ?: false
    }

    override fun cometDUrl(): String? {
        return cometDUrl
    }

    override fun apiUrl(): String? {
        return apiUrl
    }

    override fun channel(): String? {
        return channelName
    }

    override fun escalateQuestion(): String? {
        return escalateQuestion
    }

    override fun isAttachmentUploadEnabled(): Boolean {
        // Null becomes false here and in the two survey accessors, unlike the nullable Boolean
        // accessors further down.
        return enableAttachmentUpload ?: false
    }

    override fun avayaCampaignUrl(): String? {
        return avayaCampaignUrl
    }

    override fun enablePreChatSurvey(): Boolean {
        return enablePreChatSurvey ?: false
    }

    override fun enablePostChatSurvey(): Boolean {
        return enablePostChatSurvey ?: false
    }

    override fun languageCodeMap(): LanguageCodeMap? {
        return languageCodeMap
    }

    override fun maximumFileSizeAllowed(): Long? {
        return maximumFileSizeAllowed
    }

    override fun allowedFileTypes(): String? {
        return allowedFileTypes
    }

    /**
     * Returned as nullable, so callers must decide what a missing value means; the same holds for
     * enableLocalNotifications and enableCopyToClipboard.
     */
    override fun keepCometDConnectionPersistent(): Boolean? {
        return keepCometDConnectionPersistent
    }

    override fun enableLocalNotifications(): Boolean? {
        return enableLocalNotifications
    }

    override fun defaultDisplayName(): String? {
        return defaultDisplayName
    }

    override fun mtChatApiUrl(): String? {
        return mtChatApiUrl
    }

    override fun enableCopyToClipboard(): Boolean? {
        return enableCopyToClipboard
    }
}
