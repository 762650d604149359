/*
 * Shows one benefit as a banner with rounded, elevated corners and an image that loads behind a
 * spinner. Disabled and expired benefits are drawn dimmed. The layout is inflated once at
 * construction, when the screen width and doubled padding are read for the corner radius. bind
 * does all per-item work, and the height, padding and state hooks are left empty.
 */
package app.resources

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.resources.BenefitContract.BenefitItemClickListener
import com.meldalio.oneapp.serviceinterface.data.BannerState
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem
import kotlinx.android.synthetic.main.benefit_banner.view.*

@SuppressLint("ViewConstructor")
class BenefitBannerView(context: Context?, bannerClickListener: BenefitItemClickListener?)
    : FrameLayout(context), Bindable {

    private val clickListener = bannerClickListener

    private val horizontalPadding: Int
    private val screenWidth: Int

    init {
        View.inflate(context, R.layout.benefit_banner, this)
        clipToOutline = true
        isClickable = true
        isFocusable = true
        // The context must be non-null here, because it is dereferenced with !! even though the
        // parameter type allows null.
        screenWidth = context!!.resources.displayMetrics.widthPixels
        horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.benefit_banner_padding) * 2
    }

    override fun getItemHeight() = 0

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onStateChanged(state: BaseItem.ItemState?) {
    }

    override fun bind(data: Any?) {
        val item = data as IBenefitItem?
        if (item != null) {
            // The integer steps truncate before the float conversion: a 1080 px screen with 32 px
            // of total padding gives 1048 / 3 = 349, then 349 * 8 / 104 = 26, so the radius is
            // 26f.
            val radius = ((screenWidth - horizontalPadding) / 3 * 8 / 104).toFloat()
            container.outlineProvider = ImageLoader.RoundedOutlineProvider(radius)
            container.clipToOutline = true
            container.invalidate()
            container.elevation = context.resources.getDimensionPixelSize(R.dimen.benefit_banner_elevation).toFloat()
            // Only the image takes clicks, and with a null listener a tap does nothing.
            img_benefit.setOnClickListener { clickListener?.onItemClick(item) }
            loader.visibility = View.VISIBLE
            loader.spinner?.let {
                it.startAnimation(BitmapEffects.loadingAnimation())
            }
            ImageLoader.load(img_benefit, item.imageUrl(context)) { loader.spinner?.clearAnimation()
                loader.visibility = View.GONE }
            // Disabled benefits are drawn at 0.2 alpha, expired ones at 0.4, and any other state
            // is fully opaque.
            when (item.state()) {
                BannerState.DISABLE -> img_benefit.alpha = 0.2f
                BannerState.EXPIRED -> img_benefit.alpha = 0.4f
                else -> img_benefit.alpha = 1f
            }
        }
    }
}
