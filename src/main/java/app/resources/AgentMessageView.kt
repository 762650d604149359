package app.resources

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat

/** A message of the agent, on the start side. */
class AgentMessageView(context: Context) : LinkPreviewView(context) {
    init {
        gravity = Gravity.START
        setBackgroundColor(ContextCompat.getColor(context, R.color.chat_agent_bubble))
        setTextColor(ContextCompat.getColor(context, R.color.chat_text))
    }
}
