/*
 * Runs once after the description is laid out and, for long text, collapses it behind read more.
 * ConsentItemView.bind registers it with the same holder for both holder parameters. On its first
 * callback it removes itself, then sets read more and link visibility, replacing the link
 * visibility that bind set.
 */
package com.meldalio.oneapp.setting.components.serviceconsents.elements

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.resources.AppResources2
import app.resources.ConsentItem

internal class DescriptionLayoutListener(
        private val holder: ConsentItem.ConsentViewHolder,
        private val itemView: ConsentItemView,
        private val clickHolder: ConsentItem.ConsentViewHolder
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        itemView.findViewById<TextView>(AppResources2.ViewIds.tvDescription).viewTreeObserver
                .removeOnGlobalLayoutListener(this)
        val lineCount = itemView.findViewById<TextView>(AppResources2.ViewIds.tvDescription).lineCount
        // Example: bind allows 7 lines, so text laid out in 7 lines collapses to 3 with an ending
        // ellipsis. Text of 6 lines stays whole, and read more is hidden.
        val collapseUrl = lineCount > 6
        if (collapseUrl) {
            itemView.findViewById<TextView>(AppResources2.ViewIds.tvDescription).apply {
                maxLines = 3
                ellipsize = TextUtils.TruncateAt.END
            }
            itemView.findViewById<TextView>(AppResources2.ViewIds.readMore).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    itemView.presenter?.onConsentToggled(clickHolder.consent)
                }
            })
        }
        itemView.findViewById<TextView>(AppResources2.ViewIds.readMore).visibility = if (collapseUrl) View.VISIBLE else View.GONE
        // The link stays hidden when collapsed or when url is null or blank.
        itemView.findViewById<TextView>(AppResources2.ViewIds.tvLink).visibility = if (collapseUrl || holder.consent.url.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
