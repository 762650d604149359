/*
 * Shows a title row bound to a string. A null or empty title hides the whole title container;
 * otherwise the container is shown with the text. applyStyle hides the top border on the first row
 * only.
 */
package app.resources

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseItem.ItemState

class TitleRowView(context: Context) : LinearLayout(context), Bindable {

    private var position: ItemState? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.TITLE_ROW, this, true)
    }

    override fun bindItem(item: Any) {
        val titleRowItem = item as String?
        if (titleRowItem.isNullOrEmpty()) {
            findViewById<LinearLayout>(ViewIds.TITLE_CONTAINER).visibility = View.GONE
            return
        }
        // The container is made visible again here because an earlier bind with an empty title may
        // have hidden it.
        findViewById<LinearLayout>(ViewIds.TITLE_CONTAINER).visibility = View.VISIBLE
        val titleView = findViewById<TextView>(ViewIds.TEXT_SECTION_TITLE)
        titleView.text = titleRowItem
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun applyStyle(position: ItemState) {
        this.position = position
        // Every state except ItemState.FIRST shows the top border.
        findViewById<View>(ViewIds.TOP_BORDER).visibility = when {
            this.position != ItemState.FIRST -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // do nothing.
    }
}
