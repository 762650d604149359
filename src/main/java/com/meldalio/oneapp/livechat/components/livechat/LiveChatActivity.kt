/*
 * Hosts the chat fragment and acts as its ChatViewCallbacks. The callbacks look up their views by
 * id on each call, so they rely on setContentView having run in onCreate.
 */
package com.meldalio.oneapp.livechat.components.livechat

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources.ChatViewCallbacks
import app.resources.R
import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment

/** Shows the live chat (OAChatFragment) under a bar with its subtitle and the end-chat action. */
class LiveChatActivity : AppCompatActivity(), ChatViewCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_chat)
        // After recreation the fragment manager restores the fragment, so it is looked up first.
        // The callback is set again in both cases because it is not part of the saved state.
        val fragment = supportFragmentManager.findFragmentById(R.id.live_chat_content) as? OAChatFragment ?: OAChatFragment()
        fragment.setViewCallback(this)
        // Adding the fragment only on first creation avoids a second fragment in the container
        // after recreation. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.live_chat_content, fragment).commitNow()
        }
    }

    override fun setOnEndChatListener(listener: Runnable) {
        findViewById<Button>(R.id.live_chat_end).setOnClickListener { listener.run() }
    }

    override fun setEndChatEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.live_chat_end).isEnabled = enabled
    }

    override fun updateSubtitle(subtitle: CharSequence) {
        findViewById<TextView>(R.id.live_chat_subtitle).text = subtitle
    }
}
