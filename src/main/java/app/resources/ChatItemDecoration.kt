package app.resources

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the chat's rows: messages of one run close together, runs apart, and the list padded at its ends. */
class ChatItemDecoration(private val messageSpacing: Int, private val groupSpacing: Int, private val listPadding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val adapter = parent.adapter
        val sameRun = position > 0 && adapter != null && adapter.getItemViewType(position) == adapter.getItemViewType(position - 1)
        outRect.top = if (position == 0) listPadding else if (sameRun) messageSpacing else groupSpacing
        outRect.bottom = if (position == count - 1) listPadding else 0
    }
}
