/*
 * A text view that starts with the typing label and takes the Bindable content padding as its own
 * padding.
 */
package app.resources

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** Shows that the agent is typing. */
class TypingIndicatorView(context: Context) : AppCompatTextView(context), Bindable {
    init {
        setText(R.string.chat__typing)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
}
