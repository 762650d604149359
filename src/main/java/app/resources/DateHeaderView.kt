/*
 * A centered text row that shows the bound value as text; content padding becomes the view's own
 * padding.
 */
package app.resources

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The day of the messages that follow. */
class DateHeaderView(context: Context) : AppCompatTextView(context), Bindable {
    init {
        gravity = Gravity.CENTER
    }

    override fun bind(data: Any?) {
        // Null data clears the text.
        text = data?.toString()
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
}
