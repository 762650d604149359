package app.resources

import android.content.Context
import android.view.Gravity

/** A file the agent sent, as a message on the start side. */
class FileMessageView(context: Context) : FileCtaView(context) {
    init {
        gravity = Gravity.START
    }
}
