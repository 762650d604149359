/*
 * Writes text into a bottom-sheet toolbar's title. Each call looks up toolbar_title again, sets
 * the text through TextViewUtils, and then requests a new layout so the toolbar can resize around
 * the new title.
 */
package app.resources

import android.widget.TextView
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar

class ToolbarTitleSetter(private val toolbar: AppFullBottomSheetToolbar) : ViewTextSetter.TextSink {

    override fun setText(sequence: CharSequence) {
        val title = toolbar.findViewById<SingleLineTextView>(R.id.toolbar_title)
        TextViewUtils.setText(title as TextView, sequence)
        toolbar.requestLayout()
    }

}
