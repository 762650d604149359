package com.meldalio.oneapp.core.inappdialogs.rating.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.CoreComponent
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.Resources2

/**
 * View containing a star image and optionally text.
 */
class Star : LinearLayout {

    /**
     * Set by the injection call at the end of init, so usable once a constructor returns.
     */
    @Inject
    lateinit var mLanguageService: LanguageService

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Method used to get cached view.
     *
     * @param id view id
     * @return cached view
     */
    private fun getCachedView(id: Int): View? {
        return (viewCache ?: HashMap<Int, View?>().also { viewCache = it } as HashMap<Int, View?>)
                .getOrPut(id) { this.findViewById(id) }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Initializing star Item layout.
     */
    private fun init() {
        // Inflated first so the cached lookups below find starImage and text.
        View.inflate(context, Resources2.LayoutRes.starItem, this)
        // Zero width with weight 1 lets a horizontal LinearLayout parent split its width equally
        // among stars.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.weight = 1.0f
            it.width = 0
        }
        (ComponentContainer.get() as CoreComponent).injectStar(this)
    }

    /**
     * Method used to set listener for star image.
     *
     * @param listener OnClickListener
     */
    fun setImageClickListener(listener: View.OnClickListener) {
        val image: ImageView = this.getCachedView(Resources2.IdRes.starImage) as ImageView
        image.setOnClickListener(listener)
    }

    /**
     * @param scoreHint text to show, ignored when null
     */
    fun setText(scoreHint: String?) {
        // A null hint leaves the current text unchanged.
        scoreHint?.let {
            val text: TextView = this.getCachedView(Resources2.IdRes.text) as TextView
            text.text = scoreHint
        }
    }
}
