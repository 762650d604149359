/*
 * Callback that receives a message's text when its item is long-clicked.
 */
package com.meldalio.oneapp.livechatinterface.oachat

interface ICopyMessageListener {
    fun onMessageItemLongClick(messageText: String)
}
