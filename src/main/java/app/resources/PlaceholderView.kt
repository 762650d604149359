package app.resources

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A message of the contact centre about the chat itself, centred; empty when it has no text. */
class PlaceholderView(context: Context) : AppCompatTextView(context), Bindable {
    init {
        gravity = Gravity.CENTER
    }

    override fun bind(data: Any?) {
        text = (data as? ConversationItem)?.text
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
}
