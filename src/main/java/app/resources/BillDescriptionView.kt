/*
 * Renders one itemized bill row from a BillItemRow.ViewModel. The constructor inflates the bill
 * row layout into this view, so every findViewById call below looks inside that layout. bindItem
 * fills the name, amount, date and units fields, hiding each one that is empty, and renders the
 * description HTML as styled text. setPosition hides the bottom border on the last row.
 */
package app.resources

import android.content.Context
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.nightwhistler.htmlspanner.HtmlSpanner
import android.text.TextUtils

class BillDescriptionView(context: Context) : LinearLayout(context), Bindable {

    private var position: ItemState? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.BILL_ITEM_ROW, this, true)
    }

    override fun bindItem(item: Any) {
        // A null item leaves the row untouched. An item of any other type throws
        // ClassCastException from this cast.
        val viewModel = item as BillItemRow.ViewModel?
        if (viewModel != null) {

            val paymentDetail = findViewById<TextView>(ViewIds.BILL_NAME)
            val paymentDetailText = viewModel.name
            // TextUtils.isEmpty is true for both null and "", so either value hides the field. The
            // VISIBLE branch brings back a field that an earlier bind hid. The same pattern
            // repeats for amount, date and units.
            if (TextUtils.isEmpty(paymentDetailText)) {
                paymentDetail.visibility = View.GONE
            } else {
                paymentDetail.visibility = View.VISIBLE
                paymentDetail.text = paymentDetailText
            }

            val paymentValue = findViewById<TextView>(ViewIds.BILL_VALUE)
            val paymentValueText = viewModel.amount
            if (TextUtils.isEmpty(paymentValueText)) {
                paymentValue.visibility = View.GONE
            } else {
                paymentValue.visibility = View.VISIBLE
                paymentValue.text = paymentValueText
            }

            val createdDate = findViewById<TextView>(ViewIds.BILL_DATE)
            val createdDateText = viewModel.date
            if (TextUtils.isEmpty(createdDateText)) {
                createdDate.visibility = View.GONE
            } else {
                createdDate.visibility = View.VISIBLE
                createdDate.text = createdDateText
            }

            val units = findViewById<TextView>(ViewIds.BILL_UNITS)
            val unitsText = viewModel.units
            if (TextUtils.isEmpty(unitsText)) {
                units.visibility = View.GONE
            } else {
                units.visibility = View.VISIBLE
                units.text = unitsText
            }

            val detail = findViewById<TextView>(ViewIds.BILL_DESCRIPTION)
            val detailText = viewModel.description
            // the spanner only knows <b> and <i>, so <strong> and <em> are mapped onto them
            val spanned: CharSequence = if (detailText == null) {
                // A null description still sets an empty text, so no description from an earlier
                // bind is left on screen.
                SpannedString("")
            } else {
                // Example: "<strong>Fee</strong> due" becomes "<b>Fee</b> due" before parsing.
                // Only these exact lowercase tags are replaced, so tags with attributes or in
                // upper case pass through unchanged.
                HtmlSpanner().fromHtml(detailText.replace("<strong>", "<b>").replace("</strong>", "</b>")
                        .replace("<em>", "<i>").replace("</em>", "</i>"))
            }
            detail.setSpannedText(spanned)
        }
    }

    override fun setPosition(position: ItemState) {
        this.position = position
        // Only ItemState.LAST hides the border; every other state shows it.
        findViewById<View>(ViewIds.BOTTOM_BORDER).visibility = when (this.position) {
            ItemState.LAST -> GONE
            else -> VISIBLE
        }
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // do nothing.
    }
}
