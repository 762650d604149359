package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import android.text.Spanned

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent

/**
 * One entry of an Avaya chat transcript: who wrote it ("caller", "agent" or "system"), its text or
 * link, when (epoch milliseconds as text), whether a bot sent it, and the quick replies it offers.
 */
data class ChatUserData(
        val message: String?,
        val userType: String?,
        val url: String?,
        val dateTimeStamp: String,
        val isBot: Boolean?,
        val spannedString: Spanned?,
        val options: List<StructureContent>?)
