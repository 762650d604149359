package app.resources

import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment

/** Sets the fields of the live chat screens. */
interface LiveChatComponent {
    fun install(fragment: OAChatFragment)
}
