package com.meldalio.oneapp.livechatinterface.oachat

import app.resources.BaseItem
import app.resources.ConversationData

import org.joda.time.DateTime

/** A conversation item that joins a run with its neighbours: its place in the run and its time. */
interface IConversationGroup {
    var mPlacement: ChatPlacement
    val mTime: DateTime

    /** The message the item shows, or null when it shows none. */
    fun getConversationData(): ConversationData? = (this as? BaseItem<*>)?.data as? ConversationData
}
