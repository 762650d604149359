/*
 * Renders one admin add-on request notification. bind fills in the title, the HTML message, an
 * optional service subtitle, an optional description block and the weight of the title. Model
 * rejects any notification whose type is not ADDON_REQUESTED_ADMIN, so every bound item is of that
 * kind. The approve and reject buttons have no behaviour of their own; the owner attaches
 * listeners through the two setters. Padding is applied to the inner content container, not to
 * this frame.
 */
package app.resources

import android.content.Context
import android.graphics.Typeface
import android.text.SpannedString
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.notification.data.entity.Notification

import net.nightwhistler.htmlspanner.HtmlSpanner

class AddOnRequestNotificationView(context: Context) : FrameLayout(context), Bindable {

    init {
        inflate(context, R.layout.addOnRequestNotification, this)
    }

    /**
     * Returns 0, not the layout id that AddOnRequestNotificationItem sets as its view type.
     */
    override fun getViewType(): Int {
        return 0
    }

    /**
     * The cast is nullable, so a null item skips all binding and keeps the previous content. A
     * non-null item of another class throws ClassCastException.
     */
    override fun bind(item: Any?) {
        (item as AddOnRequestNotificationView.Model?)?.apply {
            val b2bNotification = notification.b2bNotification
            findViewById<TextView>(R.id.text_title).text = notification.subject

            // strong and em tags are rewritten to b and i before HtmlSpanner parses them. Missing
            // content gives empty text rather than null.
            findViewById<TextView>(R.id.text_message).text =
                b2bNotification?.content?.let {
                    HtmlSpanner().fromHtml(
                        it.replace(
                            "<strong>",
                            "<b>"
                        )
                            .replace("</strong>", "</b>")
                            .replace("<em>", "<i>")
                            .replace("</em>", "</i>")
                    )
                } ?: SpannedString("")

            // The subtitle is shown only when add-on details exist and have a non-empty service
            // name. Both other cases use GONE, so the subtitle takes no space.
            b2bNotification?.addOnDetails?.let {
                if(!it.serviceName.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.text_subtitle).apply {
                        visibility = View.VISIBLE
                        text = it.serviceName
                    }
                } else {
                    findViewById<TextView>(R.id.text_subtitle).visibility = View.GONE
                }
            } ?: run {
                findViewById<TextView>(R.id.text_subtitle).visibility = View.GONE
            }

            // The description block is visible only for a non-empty description. Its text below is
            // converted the same way as the message.
            findViewById<LinearLayout>(R.id.descriptionContainer).apply {
                visibility = if (b2bNotification?.description.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            findViewById<TextView>(R.id.text_addon_details).text =
                b2bNotification?.description?.let {
                    HtmlSpanner().fromHtml(
                        it.replace(
                            "<strong>",
                            "<b>"
                        )
                            .replace("</strong>", "</b>")
                            .replace("<em>", "<i>")
                            .replace("</em>", "</i>")
                    )
                } ?: SpannedString("")


            // COMPLETE makes the title bold and READ makes it normal. Other statuses keep whatever
            // typeface an earlier bind left on the recycled view.
            when (notification.status) {
                Notification.Status.COMPLETE -> findViewById<TextView>(R.id.text_title)
                    .setTypeface(null, Typeface.BOLD)

                Notification.Status.READ -> findViewById<TextView>(R.id.text_title)
                    .setTypeface(null, Typeface.NORMAL)

                else -> {
                    // stay the same
                }
            }

            findViewById<View>(R.id.extraView)
        }
    }

    fun setApproveButtonClickListener(clickListener: OnClickListener) {
        findViewById<SubmitButton>(R.id.approveButton).setOnClickListener(clickListener)
    }

    fun setRejectButtonClickListener(clickListener: OnClickListener) {
        findViewById<SubmitButton>(R.id.rejectButton).setOnClickListener(clickListener)
    }

    override fun setState(newState: BaseItem.ItemState?) {}

    override fun setContentPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        findViewById<LinearLayout>(R.id.contentContainer).setPadding(left, top, right, bottom)
    }

    class Model(val notification: Notification) {
        init {
            if (notification.type != Notification.Type.ADDON_REQUESTED_ADMIN) {
                throw IllegalArgumentException("Notification type must be ADDON_REQUESTED_ADMIN type!")
            }
        }
    }
}
