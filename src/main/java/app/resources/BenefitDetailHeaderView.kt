/*
 * Binds a Triple of title, HTML description and image URL into a detail header. The title and
 * description views are hidden when their value is empty, and the description is first passed
 * through HtmlTextSpanner. A spinner runs until the backdrop image finishes loading. The
 * backdrop's height is set from its measured width before that load starts.
 */
package app.resources

import android.content.Context
import android.text.TextUtils.isEmpty
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.benefit_detail_header.view.*

class BenefitDetailHeaderView(context: Context) : ConstraintLayout(context), Bindable {

    override fun getItemHeight() = 0
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onStateChanged(state: BaseItem.ItemState?) {
    }

    // Null data leaves the view untouched; anything other than a Triple fails the cast with an
    // exception.
    override fun bind(data: Any?): Unit = with(data as Triple<*, *, *>?) {
        if (this != null) {
            loader.visibility = View.VISIBLE
            loader.spinner?.let {
                it.startAnimation(BitmapEffects.loadingAnimation())
            }

            detailTitle.apply {
                val title = first as CharSequence?
                if (isEmpty(title)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = title
                }
            }
            detailDescription.apply {
                val description = HtmlTextSpanner.span(second as String?)
                if (isEmpty(description)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = description
                }
            }
            /**
             * Calculate the dimensions of the backdrop to preserve its width to height ratio
             */
            img_benefit_backdrop.post {
                // Posting defers this until after layout, so the width has been measured; a width
                // that is still 0 gives a height of 0.
                val width = img_benefit_backdrop.width
                with(img_benefit_backdrop.layoutParams) {
                    // Integer math truncates: a width of 1080 gives 1080 * 180 / 375 = 518.
                    height = width * 180/375
                    img_benefit_backdrop.layoutParams = this
                }
                img_benefit_backdrop.requestLayout()
                ImageLoader.load(img_benefit_backdrop, third as String?, {
                    loader.spinner?.clearAnimation()
                    loader.visibility = View.GONE
                })
            }
        }
    }

    init {
        inflate(context, R.layout.benefit_detail_header, this)
    }
}
