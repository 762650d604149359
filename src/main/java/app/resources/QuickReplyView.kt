/*
 * Shows a structured chat message as a bubble with text, a timestamp and a list of tappable
 * quick-reply rows. Each call to bind fills the views from a StructuredMessage and rebuilds the
 * rows. Taps go to optionClickListener, which is read when the tap happens, so it can be set
 * before or after binding. Padding and state calls do nothing, and getOptionCount reports 0.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructuredContentType
import com.meldalio.oneapp.core.widgets.AppDivider

internal class QuickReplyView(context: Context) : FrameLayout(context), Bindable {

    var optionClickListener: OptionClickListener? = null

    init {
        View.inflate(context, R.layout.item_quick_reply, this)
    }


    override fun getOptionCount(): Int {
        return 0
    }

    override fun bind(item: Any?) {
        val it = item as? StructuredMessage
        // Empty non-null text hides the text view, and the bubble stays visible only if there are
        // contents; null or non-empty text shows both. An item that is not a StructuredMessage
        // becomes null and takes the else branch.
        if (it?.text != null && it.text!!.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.lin_message).visibility = if (it.contents?.isNotEmpty() == true) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.txt_message).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.lin_message).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_message).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.txt_message).text = it?.text
        findViewById<TextView>(R.id.txt_timestamp).text = it?.timestamp
        // Clearing first keeps rows from piling up when the view is bound again.
        findViewById<LinearLayout>(R.id.options_container).removeAllViews()
        it?.contents?.let { options ->
            val filteredOptions = options.filter { option -> option.type == StructuredContentType.QUICK_REPLY }
            filteredOptions.forEachIndexed { index, option ->
                val view = View.inflate(context, R.layout.item_chat_option, null)
                // With three options, rows 0 and 1 get the alternative background and row 2, the
                // last, gets white.
                view.background = if (index == filteredOptions.lastIndex) {
                    ColorDrawable(ColorResolver.resolve(context, R.color.elementBackgroundWhite))
                } else {
                    ColorDrawable(ColorResolver.resolve(context, R.color.elementBackgroundAlternative))
                }
                view.findViewById<TextView>(R.id.txt_bot_option).text = option.text
                view.setOnClickListener {
                    optionClickListener?.onOptionClick(option)
                }
                findViewById<LinearLayout>(R.id.options_container).addView(view)
                // Dividers go only between rows, so three options give two dividers.
                if (index != filteredOptions.lastIndex) {
                    findViewById<LinearLayout>(R.id.options_container).addView(AppDivider(context))
                }
            }
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // nop
    }

    override fun setState(stage: BaseItem.ItemState) {
        // nop
    }
}
