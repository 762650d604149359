/*
 * Builds a toolbar from an inflated layout instead of the platform Toolbar's own title and
 * navigation views. Its title text, navigation icon and options button are child views found by
 * id. Every constructor funnels into initAttributes, which inflates the layout, reads two optional
 * XML flags and sets the starting icon visibilities. The public setters then swap listeners and
 * visibility at run time, and onLayout pins the height to a dimension resource on each pass.
 */
package com.meldalio.oneapp.core.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resources.Resources2

class OnboardingToolbar : Toolbar {

    /**
     * Defaults used when no AttributeSet is given or a flag is absent: navigation shown, options
     * hidden.
     */
    private var showNavigation = true
    private var showOptions = false

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    /**
     * Runs once per construction; with null attrs (views created in code) the field defaults
     * stand.
     */
    private fun initAttributes(attr: AttributeSet?) {
        // Inflates into this view, so the ids looked up below exist only after this call.
        Toolbar.inflate(context, Resources2.LayoutRes.onboardingToolbar, this)
        setContentInsetsAbsolute(
            context.resources.getDimensionPixelSize(Resources2.DimenRes.toolbarContentInset),
            context.resources.getDimensionPixelSize(Resources2.DimenRes.toolbarContentInset)
        )

        attr?.let {
            val styled = context.obtainStyledAttributes(
                it,
                Resources2.Styleable.onboardingToolbar,
                0,
                0
            )
            showNavigation = styled.getBoolean(Resources2.Styleable.showNavigation, true)
            showOptions = styled.getBoolean(Resources2.Styleable.showOptions, false)
            // The TypedArray must be recycled once read; both flags are already copied into
            // fields.
            styled.recycle()

        }
        this.showOptions = this.showOptions
        findViewById<ImageView>(Resources2.IdRes.optionsButton).visibility =
            if (showOptions) View.VISIBLE else View.INVISIBLE

        this.showOptions = showNavigation
        findViewById<ImageView>(Resources2.IdRes.navigationIcon).run {
            visibility = if (this@OnboardingToolbar.showOptions) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Overrides whatever height the parent assigned, on every layout pass and before children are
     * positioned. It assumes layout params are already attached.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutParams.let {
            it.height = resources.getDimensionPixelSize(Resources2.DimenRes.toolbarHeight)
            layoutParams = it
        }
        super.onLayout(changed, l, t, r, b)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Mirrors the title into the layout's own text view, since the custom layout supplies the
        // visible title.
        findViewById<TextView>(Resources2.IdRes.toolbar_title).text = title

        requestLayout()
    }

    /**
     * Shows the options button and sets showOptions even when the listener is null.
     */
    fun setOptionsClickListener(optionsClickListener: OnClickListener?) {
        showOptions = true
        findViewById<ImageView>(Resources2.IdRes.optionsButton).visibility = View.VISIBLE
        findViewById<ImageView>(Resources2.IdRes.optionsButton).setOnClickListener(optionsClickListener)
    }

    /**
     * Does not call super, so only the custom icon gets the listener. A null listener hides the
     * icon with INVISIBLE, which keeps its space in the row.
     */
    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(Resources2.IdRes.navigationIcon).setOnClickListener(listener)
        showOptions = listener != null
        findViewById<ImageView>(Resources2.IdRes.navigationIcon).run {
            visibility = if (showOptions) View.VISIBLE else View.INVISIBLE
        }
    }
}
