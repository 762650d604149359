/*
 * Builds the base activity for service screens, with a collapsing header in which the contact
 * image, the contact name, the service label, the home-gateway icon row, the toolbar and a shadow
 * move, resize and fade as the nested scroll view scrolls. onCreate first installs the
 * shared-element enter and return transitions, then calls super. It then picks one of two
 * dimension sets by the expanded flag: DimensionLoader for expanded mode, initDimensions
 * otherwise. After that it positions the views through updateLayout and registers the contact and
 * scroll listeners. The scroll listener turns scrollY into a 0..1 percentage and hands it to the
 * companion helpers, which read the activity's private dimension fields.
 */
package com.meldalio.oneapp.service.components.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import butterknife.ButterKnife
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.homegatewayinterface.base.BaseHgwActivity
import app.resources.AnimationFactory
import app.resources.BaseView
import app.resources.BaseView2
import app.resources.ContactListener
import app.resources.ImageTransition
import app.resources.Logger3
import app.resources.ServiceOutlineProvider
import app.resources.ServiceSharedElementCallback
import app.resources.Strings
import javax.inject.Inject

abstract class BaseServiceActivity<P : BaseView> : BaseHgwActivity<P>(), BaseView2<P> {

    /**
     * Read in setContentView to pick the background drawable. It must be injected before that
     * call, or the lateinit access throws.
     */
    @Inject
    lateinit var mGlobalSettingProvider: IGlobalSettingsProvider

    /**
     * Full contact image size in pixels. collapsedImageSize below is always half of it, for
     * example 96 gives 48.
     */
    private var imageSize: Int = 0
    private var collapsedImageSize: Float = 0.toFloat()
    /**
     * Scroll distance over which the header animates. It comes from the toolbarSize dimension in
     * expanded mode and from toolbarHeight otherwise.
     */
    private var toolbarSize: Int = 0

    /**
     * Set only by initDimensions and read only by the compact-mode helpers applyExpandedState and
     * applyImageTransition.
     */
    private var expandedImageY: Int = 0
    private var expandedTextY: Int = 0
    private var expandedLabelY: Float = 0.toFloat()
    private var expandedToolbarY: Float = 0.toFloat()
    private var expandedTextSize: Int = 0
    private var collapsedTextY: Float = 0.toFloat()
    private var collapsedLabelY: Float = 0.toFloat()
    private var collapsedToolbarY: Float = 0.toFloat()
    /**
     * Y position where the home-gateway icon row is parked once the expanded-mode header has
     * collapsed.
     */
    private val hiddenY = -100f
    private var collapsedTextSize: Int = 0
    /**
     * Starts true and is set false only by the contact text listener in onCreate. Nothing in this
     * class sets it back to true.
     */
    private var animationEnabled = true
    /**
     * Selects the dimension set, the layout in updateLayout and the branch taken in every scroll
     * callback. It is set by shouldExpandOnStart in onCreate or by setExpanded.
     */
    private var expanded: Boolean = false
    /**
     * Resting y of the home-gateway icon row in expanded mode, loaded from the hgwIconSize
     * dimension.
     */
    private var hgwIconY: Int = 0
    private var collapsedIconY: Int = 0
    /**
     * Target y of the contact image in the collapsed state. Both collapse paths and
     * applyImageTransition read it.
     */
    private var collapsedImageY: Float = 0.toFloat()
    /**
     * Assigned in onCreate. The dimension loaders and updateLayout read resources through it, so
     * they fail with the lateinit exception if they are called before that assignment.
     */
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features must be requested before any content is added, which is why this runs
        // before super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        this.setEnterSharedElementCallback(ServiceSharedElementCallback())

        // The enter and return transitions share every setting except reverse, which only the
        // return transition sets.
        var window = getWindow()
        var transition = ImageTransition()
        transition.addTarget(Strings.Ids.sharedElement);
        transition.setDuration(600)
        transition.mode = 0
        transition.ordering = 3
        transition.alphaRange = ImageTransition.FloatRange(0f, 1F)
        transition.backgroundColor = resources.getColor(Strings.Colors.transitionColor)
        window.setSharedElementEnterTransition(transition)

        window = getWindow()
        transition = ImageTransition()
        transition.addTarget(Strings.Ids.sharedElement)
        transition.setDuration(600)
        transition.mode = 0
        transition.reverse = true
        transition.ordering = 3
        transition.alphaRange = ImageTransition.FloatRange(0f, 1F)
        transition.backgroundColor = resources.getColor(Strings.Colors.transitionColor)
        window.setSharedElementReturnTransition(transition)

        // Called only after both window transitions are set.
        super.onCreate(savedInstanceState)

        mContext = this

        // Clips the toolbar container to the outline from ServiceOutlineProvider. The invalidate
        // call redraws it with the clip applied.
        val toolbarContainer = findViewById<LinearLayout>(Strings.Ids.toolbarContainer)
        toolbarContainer.setOutlineProvider(ServiceOutlineProvider())
        toolbarContainer.setClipToOutline(true)
        toolbarContainer.invalidate()

        // A false result leaves expanded at its current value, which starts as false.
        if (shouldExpandOnStart()) {
            expanded = true
        }

        val loadDimension: DimensionLoader = DimensionLoader()

        // This branch must run before any scroll event, because the scroll handler reads only the
        // fields these loaders fill.
        if (expanded) {
            loadDimension.loadDimensions()
        } else {
            initDimensions()
        }

        // updateLayout reads resources directly rather than the dimension fields, so its order
        // relative to the loaders does not matter.
        updateLayout()

        val contactImageView = findViewById<ContactDisplayView>(Strings.Ids.contactImageView)
        contactImageView.setClipToOutline(true)
        contactImageView.setElevation(resources.getDimensionPixelSize(Strings.Dimens.contactElevation).toFloat())

        // When the text view reports a change that is not a label change, animations are turned
        // off and the contact's label is copied into contactLabel. A null contact sets the text to
        // null.
        findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setListener(object : ContactListener {

            override fun onContactChanged(contact: ContactDisplayView.ContactInfo?, label: Boolean) {
                if (!label) {
                    animationEnabled = false
                    findViewById<SingleLineTextView>(Strings.Ids.contactLabel).text = contact?.label
                }
            }
        })

        // When the image view reports a change that is not a label change, the service icon is
        // redrawn from the contact's category icon. A null contact or a missing icon falls back to
        // the default category icon.
        findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setListener(object : ContactListener {

            override fun onContactChanged(contact: ContactDisplayView.ContactInfo?, label: Boolean) {
                if (!label) {
                    val animationFactory = AnimationFactory.fromContext(this@BaseServiceActivity)
                    val imageRes = (contact?.categoryIconResId ?: Strings.Drawables.defaultCategoryIcon)
                    val bmImg = animationFactory.getBitmap(imageRes, Strings.Colors.serviceIconBackground, Color.WHITE)
                    findViewById<ImageView>(Strings.Ids.serviceIcon).setImageBitmap(bmImg)
                }
            }
        })

        // This handler has three regimes. At the top (scrollY 0) it snaps to the expanded layout.
        // Up to toolbarSize it interpolates by percentage. Past toolbarSize it snaps to the
        // collapsed layout.
        findViewById<NestedScrollView>(Strings.Ids.scrollView).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                Logger3.log("ServiceBase scrollX = " + scrollX + ",  scrollY = " + scrollY + ", oldScrollX = " + oldScrollX + ", oldScrollY = " + oldScrollY + ", DY : " + (oldScrollY - scrollY))

                if (scrollY <= toolbarSize) {
                    // For example, with toolbarSize 200 a scrollY of 50 gives 0.25. If toolbarSize
                    // is 0, only scrollY 0 reaches this line, and 0/0 yields NaN, but the scrollY
                    // == 0 branch never reads percentage.
                    val percentage = Math.min(1.0f, (scrollY.toFloat() / toolbarSize.toFloat()))
                    Logger3.log("ServiceBase percentage - " + percentage)

                    // In expanded mode the image stays hidden (alpha 0) at the top while the icon
                    // row shows. Compact mode delegates to applyExpandedState, which also restores
                    // the image to full size.
                    if (scrollY == 0) {
                        if (expanded) {
                            Logger3.log("ServiceBase Expanded state")
                            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setY(collapsedImageY)
                            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).alpha = 0f
                            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).y = hgwIconY.toFloat()
                            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).alpha = 1f
                            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).y = hgwIconY.toFloat()

                            findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setY(expandedTextY.toFloat())
                            (findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(0) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedTextSize.toFloat())
                            (findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(1) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedTextSize.toFloat())

                            findViewById<TextView>(Strings.Ids.serviceLabel).alpha = 1f
                            findViewById<TextView>(Strings.Ids.serviceLabel).setY(expandedLabelY)

                            toolbar.y = expandedToolbarY
                            findViewById<View>(Strings.Ids.shadow).alpha = 0.0f
                        } else
                            applyExpandedState(this@BaseServiceActivity)
                    } else {
                        // The toolbar, text, label and shadow interpolate in both modes. Only the
                        // image and icon handling differs between the modes.
                        applyToolbarTransition(this@BaseServiceActivity, percentage)
                        if(expanded) {
                            // The image stays invisible until percentage reaches 0.3 and then
                            // takes percentage as its alpha. For example, 0.29 gives 0 and 0.3
                            // gives 0.3.
                            val alpha = if(percentage < 0.3) 0f else percentage
                            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).alpha = alpha
                            Logger3.log("ServiceBase : Y of image - " + findViewById<ContactDisplayView>(Strings.Ids.contactImageView).getY() + " and size is " + findViewById<ContactDisplayView>(Strings.Ids.contactImageView).width)

                            // The icon row moves linearly from hgwIconY to hiddenY. For example,
                            // with hgwIconY 60 at 0.5 it sits at 60 - 160 * 0.5 = -20, with alpha
                            // 0.5.
                            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).y = hgwIconY - (hgwIconY - hiddenY) * percentage
                            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).alpha = 1 - percentage
                            Logger3.log("ServiceBase : Y of hgw image - " + findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).getY() + " and size is " + findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).height)
                        }
                        else {
                            // Compact mode shrinks and moves the image instead of fading it.
                            applyImageTransition(this@BaseServiceActivity, percentage)
                        }
                        applyTextTransition(this@BaseServiceActivity, percentage)
                        applyLabelTransition(this@BaseServiceActivity, percentage)
                        applyShadowTransition(this@BaseServiceActivity, percentage)
                    }
                } else {
                    // Past toolbarSize everything is pinned to its collapsed value, so fast flings
                    // that skip over the interpolation range still end in a consistent state.
                    if (expanded) {
                        Logger3.log("ServiceBase Collapsed state")
                        findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setY(collapsedImageY)
                        findViewById<ContactDisplayView>(Strings.Ids.contactImageView).alpha = 1f
                        findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).y = hiddenY
                        findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).alpha = 0f
                        findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).y = hiddenY

                        findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setY(collapsedTextY)
                        (findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(0) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, collapsedTextSize.toFloat())
                        (findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(1) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, collapsedTextSize.toFloat())

                        findViewById<TextView>(Strings.Ids.serviceLabel).alpha = 0f
                        findViewById<TextView>(Strings.Ids.serviceLabel).setY(collapsedLabelY)

                        toolbar.y = collapsedToolbarY
                        findViewById<View>(Strings.Ids.shadow).alpha = 1.0f
                    } else
                        applyCollapsedState(this@BaseServiceActivity)
                }
            }
        })
    }

    /**
     * As an inner class it writes the outer activity's private fields directly. It leaves
     * expandedImageY untouched, because only the compact-mode helpers read that field.
     */
    inner class DimensionLoader {

        fun loadDimensions() {
            toolbarSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.toolbarSize)
            imageSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.imageSize)
            // Half the full image size. For example, 96 px gives 48.0.
            collapsedImageSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.imageSize) * 0.5f
            collapsedIconY = mContext.resources.getDimensionPixelSize(Strings.Dimens.collapsedIconSize)
            hgwIconY = mContext.resources.getDimensionPixelSize(Strings.Dimens.hgwIconSize)
            expandedTextSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.expandedTextSize)
            collapsedTextSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.collapsedTextSize)
            // The collapsed name sits directly below the collapsed image, so its y equals the
            // collapsed image size.
            collapsedTextY = collapsedImageSize
            // Integer arithmetic: with collapsedIconY 41, contentOffset 100 and textOffset 12,
            // this gives 20 + 100 + 12 = 132, because 41 / 2 truncates to 20.
            expandedTextY = collapsedIconY / 2 + mContext.resources.getDimensionPixelSize(Strings.Dimens.contentOffset) +
                    mContext.resources.getDimensionPixelSize(Strings.Dimens.textOffset)
            collapsedLabelY = mContext.resources.getDimensionPixelSize(Strings.Dimens.labelOffset).toFloat()
            // The 2.0f factor makes the whole sum a Float, so no truncation happens after
            // collapsedIconY / 2.
            expandedLabelY = collapsedIconY / 2 + (2.0f * mContext.resources.getDimensionPixelSize(Strings.Dimens.contentOffset)) +
                    mContext.resources.getDimensionPixelSize(Strings.Dimens.labelGap)
            expandedToolbarY = 0f
            // Negated, so that collapsing moves the toolbar upward by hiddenOffset pixels.
            collapsedToolbarY = -mContext.resources.getDimensionPixelSize(Strings.Dimens.hiddenOffset).toFloat()
        }

    }

    /**
     * The compact-mode counterpart of DimensionLoader. It offsets the text and label from
     * imageSize / 2 instead of collapsedIconY / 2, and it also sets expandedImageY.
     */
    private fun initDimensions() {
        toolbarSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.toolbarHeight)
        imageSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.imageSize)
        collapsedImageSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.imageSize) * 0.5f
        // Centres the full-size image on the contentOffset line. For example, contentOffset 100
        // and imageSize 96 give 52.
        expandedImageY = mContext.resources.getDimensionPixelSize(Strings.Dimens.contentOffset) - imageSize / 2
        expandedTextSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.expandedTextSize)
        collapsedTextSize = mContext.resources.getDimensionPixelSize(Strings.Dimens.collapsedTextSize)
        collapsedTextY = collapsedImageSize
        expandedTextY = imageSize / 2 + mContext.resources.getDimensionPixelSize(Strings.Dimens.contentOffset) +
                mContext.resources.getDimensionPixelSize(Strings.Dimens.labelSpacing)
        collapsedLabelY = mContext.resources.getDimensionPixelSize(Strings.Dimens.labelOffset).toFloat()
        expandedLabelY = imageSize / 2 + (2.0f * mContext.resources.getDimensionPixelSize(Strings.Dimens.contentOffset))
        expandedToolbarY = 0f
        collapsedToolbarY = -mContext.resources.getDimensionPixelSize(Strings.Dimens.hiddenOffset).toFloat()
    }

    /**
     * Applies the static placement for the current mode: translations, image layout params, icon
     * row visibility and the container's top margin. Offsets are scaled by displayMetrics.xdpi /
     * 160, so at an xdpi of 320 the factor is 2 and 132 becomes 264 px.
     */
    private fun updateLayout() {
        if (expanded) {
            findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setTranslationY(mContext.resources.displayMetrics.xdpi / 160 * 132f)
            findViewById<TextView>(Strings.Ids.serviceLabel).setTranslationY(mContext.resources.displayMetrics.xdpi / 160 * 178f)
            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).setVisibility(View.VISIBLE)

            // In expanded mode the image uses the contactImageSize dimension and starts at alpha
            // 0. The scroll handler fades it in later.
            var layoutParams = CoordinatorLayout.LayoutParams(mContext.resources.getDimensionPixelSize(Strings.Dimens.contactImageSize), mContext.resources.getDimensionPixelSize(Strings.Dimens.contactImageSize))
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL

            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams = layoutParams
            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setTranslationY(mContext.resources.displayMetrics.xdpi / 160 * 0f)
            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).alpha = 0f

            var container = findViewById<FrameLayout>(Strings.Ids.container)
            val ps = container.layoutParams as FrameLayout.LayoutParams
            // The margin is truncated by toInt. For example, an xdpi of 420 gives 2.625 * 32 =
            // 84.0, which becomes 84.
            ps.topMargin = (mContext.resources.displayMetrics.xdpi / 160 * 32f).toInt()
            container.layoutParams = ps
        }
        else {
            // Compact mode uses smaller text and label offsets, hides the icon row completely and
            // shows the full-size image at once.
            findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setTranslationY(mContext.resources.displayMetrics.xdpi / 160 * 92f)
            findViewById<TextView>(Strings.Ids.serviceLabel).setTranslationY(mContext.resources.displayMetrics.xdpi / 160 * 136f)
            findViewById<LinearLayout>(Strings.Ids.hgwIconContainer).setVisibility(View.GONE)

            var layoutParams = CoordinatorLayout.LayoutParams(mContext.resources.getDimensionPixelSize(Strings.Dimens.imageSize), mContext.resources.getDimensionPixelSize(Strings.Dimens.imageSize))
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL

            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams = layoutParams
            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setTranslationY(mContext.resources.displayMetrics.xdpi / 160 * 32f)
            findViewById<ContactDisplayView>(Strings.Ids.contactImageView).alpha = 1f

            val container = findViewById<FrameLayout>(Strings.Ids.container)
            val ps = container.layoutParams as FrameLayout.LayoutParams
            ps.topMargin = (mContext.resources.displayMetrics.xdpi / 160 * 0f).toInt()
            container.layoutParams = ps
        }

    }

    /**
     * Ignores layoutResID for the window itself. It installs the shared activity layout, then
     * inflates the subclass layout into the container. Inflating with a null root drops the
     * layout_ attributes of the subclass root, so it gets FrameLayout's default params.
     * ButterKnife binds only after that, so the subclass's views can be found.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(Strings.Layouts.activityLayout, true)
        findViewById<FrameLayout>(Strings.Ids.container).addView(View.inflate(this, layoutResID, null))
        ButterKnife.bind(this, this)
        val settings = mGlobalSettingProvider.globalSettings
        // The background is chosen once here from the global settings, and nothing in this class
        // changes it later.
        if (settings.enableChristmasTheme()) {
            findViewById<FrameLayout>(Strings.Ids.backgroundFrame).setBackgroundResource(Strings.Drawables.christmasBackground)
        } else {
            findViewById<FrameLayout>(Strings.Ids.backgroundFrame).setBackgroundResource(Strings.Drawables.defaultBackground)
        }
    }

    /**
     * Read once in onCreate to pick the initial mode.
     */
    abstract fun shouldExpandOnStart(): Boolean

    /**
     * Switches the mode at runtime. updateLayout must come after mContext is set, so calling this
     * before onCreate throws. Views keep their current scroll-driven positions until the next
     * scroll callback.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        updateLayout()

        if(expanded) {
            DimensionLoader().loadDimensions()
        }
        else {
            initDimensions()
        }
    }

    /**
     * Binds into the text view that carries the listener registered in onCreate.
     */
    fun bindContactLabel(info: ContactDisplayView.ContactInfo?) {
        findViewById<ContactDisplayView>(Strings.Ids.contactTextView).bind(info, null)
    }

    /**
     * Binds into the image view that carries the listener registered in onCreate.
     */
    fun bindContactImage(info: ContactDisplayView.ContactInfo?) {
        findViewById<ContactDisplayView>(Strings.Ids.contactImageView).bind(info, null)
    }

    /**
     * Returns false once the text view has reported a contact change that is not a label change.
     */
    fun isAnimationEnabled() = animationEnabled

    /**
     * The helpers take the activity explicitly and can read its private fields because the
     * companion lives inside the class.
     */
    companion object {

        /**
         * Compact-mode snap to the top. Unlike the interpolation path, it resets the image's
         * layout params to the full imageSize.
         */
        private fun applyExpandedState(activity: BaseServiceActivity<*>) {
            Logger3.log("ServiceBase Expanded state")
            var layoutParams = activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams as CoordinatorLayout.LayoutParams
            activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setY(activity.expandedImageY.toFloat())
            layoutParams.height = activity.imageSize
            layoutParams.width = activity.imageSize
            activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams = layoutParams

            activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setY(activity.expandedTextY.toFloat())
            (activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(0) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.expandedTextSize.toFloat())
            (activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(1) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.expandedTextSize.toFloat())

            activity.findViewById<TextView>(Strings.Ids.serviceLabel).alpha = 1f
            activity.findViewById<TextView>(Strings.Ids.serviceLabel).setY(activity.expandedLabelY)

            activity.toolbar.y = activity.expandedToolbarY
            activity.findViewById<View>(Strings.Ids.shadow).alpha = 0.0f
        }

        /**
         * Interpolates linearly between the expanded and collapsed values. For example, with
         * expandedTextY 132 and collapsedTextY 48, a percentage of 0.5 moves the text by 42 to a y
         * of 90. With text sizes 20 and 14 it gives a size of 17. ContactDisplayView must have at
         * least two children that are TextViews, or the casts throw.
         */
        private fun applyTextTransition(activity: BaseServiceActivity<*>, percentage: Float) {
            val deltaY = (activity.expandedTextY - activity.collapsedTextY) * percentage
            activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setY(activity.expandedTextY - deltaY)

            val deltaSize = activity.expandedTextSize - (activity.expandedTextSize - activity.collapsedTextSize) * percentage
            (activity.findViewById<View>(Strings.Ids.contactTextView) as ContactDisplayView).getChildAt(0).let {
                (it as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, deltaSize)
            }
            (activity.findViewById<View>(Strings.Ids.contactTextView) as ContactDisplayView).getChildAt(1).let {
                (it as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, deltaSize)
            }

            Logger3.log("ServiceBase : Y of name - " + activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getY() + ", X is : " + activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getX() + " and  text size is " + deltaSize)
        }

        /**
         * Compact-mode snap to collapsed. The image is shrunk to collapsedImageSize, truncated to
         * Int for the layout params.
         */
        private fun applyCollapsedState(activity: BaseServiceActivity<*>) {
            Logger3.log("ServiceBase Collapsed state")
            var layoutParams = activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams as CoordinatorLayout.LayoutParams
            activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setY(activity.collapsedImageY)

            val deltaSize = activity.collapsedImageSize
            layoutParams.width = deltaSize.toInt()
            layoutParams.height = deltaSize.toInt()
            activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams = layoutParams

            activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).setY(activity.collapsedTextY)
            (activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(0) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.collapsedTextSize.toFloat())
            (activity.findViewById<ContactDisplayView>(Strings.Ids.contactTextView).getChildAt(1) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.collapsedTextSize.toFloat())

            activity.findViewById<TextView>(Strings.Ids.serviceLabel).alpha = 0f
            activity.findViewById<TextView>(Strings.Ids.serviceLabel).setY(activity.collapsedLabelY)

            activity.toolbar.y = activity.collapsedToolbarY
            activity.findViewById<View>(Strings.Ids.shadow).alpha = 1.0f
        }

        /**
         * Moves the label linearly from expandedLabelY toward collapsedLabelY, and fades it as 1 -
         * percentage.
         */
        private fun applyLabelTransition(activity: BaseServiceActivity<*>, percentage: Float) {
            val deltaY = (activity.expandedLabelY - activity.collapsedLabelY) * percentage
            activity.findViewById<TextView>(Strings.Ids.serviceLabel).setY(activity.expandedLabelY - deltaY)

            var deltaSize = 1 - percentage
            // Alpha values under 0.2 are forced to 0, so the label is fully hidden once percentage
            // passes 0.8. For example, 0.85 gives 0.15, which becomes 0.
            if (deltaSize < 0.2) {
                deltaSize = 0f
            }
            activity.findViewById<TextView>(Strings.Ids.serviceLabel).setAlpha(deltaSize)
            Logger3.log("ServiceBase : Y of label - " + activity.findViewById<TextView>(Strings.Ids.serviceLabel).y + ", alpha is " + deltaSize)
        }

        private fun applyShadowTransition(activity: BaseServiceActivity<*>, percentage: Float) {
            val view = activity.findViewById<View>(Strings.Ids.shadow)
            // The shadow stays at 0 below 0.4 and then follows percentage directly. For example,
            // 0.5 gives alpha 0.5.
            view.alpha = Math.max(0.0f, if (percentage < 0.4) 0.0f else percentage)
        }

        /**
         * Reassigns the layout params on every scroll step, which triggers a new layout pass. For
         * example, with imageSize 96 and collapsedImageSize 48, a percentage of 0.25 gives 96 - 48
         * * 0.25 = 84.
         */
        private fun applyImageTransition(activity: BaseServiceActivity<*>, percentage: Float) {
            var layoutParams = activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams as CoordinatorLayout.LayoutParams
            val deltaY = (activity.expandedImageY - activity.collapsedImageY) * percentage
            activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).setY(activity.expandedImageY - deltaY)
            val deltaSize = (activity.imageSize - (activity.imageSize - activity.collapsedImageSize) * percentage)
            layoutParams.width = deltaSize.toInt()
            layoutParams.height = deltaSize.toInt()

            activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).layoutParams = layoutParams

            Logger3.log("ServiceBase : Y of image - " + activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).getY() + " and size is " + activity.findViewById<ContactDisplayView>(Strings.Ids.contactImageView).width)
        }

        /**
         * The toolbar runs from expandedToolbarY (0) to collapsedToolbarY. For example, with
         * hiddenOffset 56 and a percentage of 0.5, deltaY is 28 and the toolbar's y becomes -28.
         */
        private fun applyToolbarTransition(activity: BaseServiceActivity<*>, percentage: Float) {
            val deltaY = (activity.expandedToolbarY - activity.collapsedToolbarY) * percentage
            activity.toolbar.y = activity.expandedToolbarY - deltaY
            Logger3.log("ServiceBase : Y of toolbar - " + activity.toolbar.y)
        }
    }

}
