/*
 * Builds a taller toolbar for a service details screen: a title, a subtitle, a contact icon, two
 * ContactDisplayView rows and an options slot that holds a button or an added custom view.
 * Construction injects dependencies, inflates the layout, picks a brand, seasonal or default
 * background and applies the XML flags. Callers fill it through the setupContactDetails overloads,
 * which route the subtitle through setServiceSubtitle so the primary contact row is shown or
 * hidden with it. setupSubtitle, from ContactDetailsView, only fills an empty subtitle. Child
 * views are looked up by id on every call.
 */
package com.meldalio.oneapp.core.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import app.resources.AppEnvironment
import app.resources.ColorResolver
import app.resources.ComponentContainer
import app.resources.ContactDetailsView
import app.resources.CoreComponent
import app.resources.NameFormatter
import app.resources.Resources2
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.ContactDisplayView.Callback
import com.meldalio.oneapp.core.widgets.ContactDisplayView.ContactData
import com.meldalio.oneapp.core.widgets.ContactDisplayView.NumberContact
import javax.inject.Inject

class ServiceDetailsToolbar : Toolbar, ContactDetailsView {

    /**
     * Filled by injectServiceDetailsToolbar in initAttributes; reading it earlier throws for an
     * uninitialized lateinit property.
     */
    @Inject
    lateinit var mEnvironment: AppEnvironment

    /**
     * Passed to getFormattedName wherever a contact is turned into display text.
     */
    @Inject
    lateinit var phoneNumberTool:NameFormatter

    /**
     * Public; starts from the XML flag (default false) and becomes true once
     * setOptionsClickListener is called.
     */
    var showOptions = false
    private var showNavigation = true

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
     * Injection must run before the background choice, because that choice reads mEnvironment.
     */
    private fun initAttributes(attr: AttributeSet?) {
        (ComponentContainer.get() as CoreComponent).injectServiceDetailsToolbar(this)

        Toolbar.inflate(context, Resources2.LayoutRes.serviceDetailsToolbar, this)

        // The brand check wins over the seasonal flag, so that brand never gets the Christmas
        // background. Otherwise the global settings flag picks between the Christmas and default
        // drawables.
        if (mEnvironment.brandName == "HEYAH") {
            background = ColorResolver.getDrawable(context, Resources2.DrawableRes.brandBackground)
        }
        else {
            val globalSettingsProvider = (ComponentContainer.get() as CoreComponent).globalSettingsProvider
            if (globalSettingsProvider.globalSettings.enableChristmasTheme()) {
                background = ColorResolver.getDrawable(context, Resources2.DrawableRes.christmasBackground)
            }
            else {
                background = ColorResolver.getDrawable(context, Resources2.DrawableRes.defaultBackground)
            }
        }

        // Same inset on the start and end sides.
        setContentInsetsAbsolute(
            context.resources.getDimensionPixelSize(Resources2.DimenRes.serviceDetailsContentInset),
            context.resources.getDimensionPixelSize(Resources2.DimenRes.serviceDetailsContentInset)
        )

        attr?.let {
            val styled = context.obtainStyledAttributes(
                it,
                Resources2.Styleable.serviceDetailsToolbar,
                0,
                0
            )
            showNavigation = styled.getBoolean(Resources2.Styleable.serviceDetailsShowNavigation, true)
            showOptions = styled.getBoolean(Resources2.Styleable.serviceDetailsShowOptions, false)
            styled.recycle()

        }
        this.showOptions = this.showOptions
        findViewById<ImageView>(Resources2.IdRes.optionsButton).run {
            visibility = if (showOptions) View.VISIBLE else View.INVISIBLE
        }

        this.showNavigation = showNavigation
        findViewById<ImageView>(Resources2.IdRes.navigationIcon).run {
            visibility = if (this@ServiceDetailsToolbar.showNavigation) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Pins the height to the service details dimension on every layout pass, before the children
     * are positioned.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutParams.let {
            it.height = resources.getDimensionPixelSize(Resources2.DimenRes.serviceDetailsToolbarHeight)
            layoutParams = it
        }
        super.onLayout(changed, l, t, r, b)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Mirrors the title into the layout's own text view.
        findViewById<TextView>(Resources2.IdRes.toolbar_title).text = title

        requestLayout()
    }

    /**
     * Adds without clearing, so repeated calls stack children in the frame while getOptionsView
     * keeps returning the first one.
     */
    fun setOptionsView(view: View) {
        findViewById<FrameLayout>(Resources2.IdRes.frame_options).addView(view)
    }

    // First child of the options frame, or null when it is empty
    fun getOptionsView(): View? {
        return if (findViewById<ViewGroup>(Resources2.IdRes.frame_options).childCount > 0) {
            findViewById<FrameLayout>(Resources2.IdRes.frame_options).getChildAt(0)
        }
        else null
    }

    /**
     * Changes only the options button image; its visibility stays as the flag or
     * setOptionsClickListener left it.
     */
    fun setIcon(@DrawableRes drawableRes: Int) {
        findViewById<ImageView>(Resources2.IdRes.optionsButton).setImageDrawable(context.getDrawable(drawableRes))
    }

    /**
     * Shows the button and sets showOptions even for a null listener.
     */
    fun setOptionsClickListener(optionsClickListener: OnClickListener?) {
        showOptions = true
        findViewById<ImageView>(Resources2.IdRes.optionsButton).visibility = View.VISIBLE
        findViewById<ImageView>(Resources2.IdRes.optionsButton).setOnClickListener(optionsClickListener)
    }

    /**
     * Does not call super, so only the custom icon gets the listener; null hides it with
     * INVISIBLE, keeping its space.
     */
    override fun setNavigationOnClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(Resources2.IdRes.navigationIcon).setOnClickListener(listener)
        showNavigation = listener != null
        findViewById<ImageView>(Resources2.IdRes.navigationIcon).run {
            visibility = if (showNavigation) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Same as the full form with no callback for either contact row.
     */
    @JvmOverloads
    fun setupContactDetails(contactInfo: ContactData?, useMoreLines: Boolean = false) {
        setupContactDetails(contactInfo, null,null,useMoreLines)
    }

    @JvmOverloads
    fun setupContactDetails(contactInfo: ContactData?, callback: Callback?, otherCallback: Callback?,useMoreLines: Boolean = false) {
        with(StringBuilder()) {
            // A non-null label wins even if it is empty; the formatted name is used only when
            // there is no label.
            append(contactInfo?.label ?: contactInfo?.getFormattedName(phoneNumberTool))
            // With useMoreLines and a non-empty label, the formatted name follows in parentheses:
            // label Home and name X give "Home (X)". An empty label gives an empty but still
            // visible subtitle.
            if (useMoreLines && contactInfo != null) {
                if (contactInfo.label != null && contactInfo.label.isNotEmpty()) {
                    append(
                        StringBuilder(" (")
                            .append(contactInfo.getFormattedName(phoneNumberTool))
                            .append(')')
                            .toString()
                    )
                }
            }
                // With no contact the subtitle is cleared and contactDisplay is hidden.
                setServiceSubtitle(if (contactInfo != null) this else null)
        }

        // Passing false leaves the secondary row to the lines below, which force it visible
        // whatever contactInfo is.
        updateIcon(contactInfo?.iconResId,false)

        // Both rows get the same contact but separate callbacks.
        findViewById<ContactDisplayView>(Resources2.IdRes.contactDisplay).setContact(contactInfo,callback)
        findViewById<ContactDisplayView>(Resources2.IdRes.secondaryContactDisplay).visibility = View.VISIBLE
        findViewById<ContactDisplayView>(Resources2.IdRes.secondaryContactDisplay).setContact(contactInfo,otherCallback)
    }

    fun setupContactDetails(number: String) {
        setupContactDetails(number, false)
    }

    /**
     * The subtitle is the raw number string. The secondary row is updated and shown only when
     * useSpecialDisplay is true; otherwise it keeps its previous contact and visibility.
     */
    fun setupContactDetails(number: String, useSpecialDisplay: Boolean) {
        setServiceSubtitle(number)
        if (useSpecialDisplay) {
            findViewById<ContactDisplayView>(Resources2.IdRes.secondaryContactDisplay).visibility = View.VISIBLE
            findViewById<ContactDisplayView>(Resources2.IdRes.secondaryContactDisplay).setContact(NumberContact(number),null)

        }
        findViewById<ContactDisplayView>(Resources2.IdRes.contactDisplay).setContact(NumberContact(number),null)
    }


    /**
     * Only null hides the primary contact row; an empty string keeps it visible.
     */
    fun setServiceSubtitle(title: CharSequence?) {
        findViewById<TextView>(Resources2.IdRes.header_subtitle).text = title
        findViewById<ContactDisplayView>(Resources2.IdRes.contactDisplay).visibility = if (title != null) View.VISIBLE else View.GONE
        requestLayout()
    }

    /**
     * A null iconRes hides the contact icon but leaves its old image in place. When
     * overrideSecondaryDisplay is true, the secondary row is shown or hidden along with the icon.
     */
    fun updateIcon(@DrawableRes iconRes: Int?,overrideSecondaryDisplay: Boolean) {
        if(overrideSecondaryDisplay){
            findViewById<ContactDisplayView>(Resources2.IdRes.secondaryContactDisplay).visibility = if (iconRes != null) View.VISIBLE else View.GONE
        }
        findViewById<ImageView>(Resources2.IdRes.contactIcon).visibility = if (iconRes != null) View.VISIBLE else View.GONE
        iconRes?.let {
            findViewById<ImageView>(Resources2.IdRes.contactIcon).setImageResource(it)
            requestLayout()
        }
    }

    // Falls back to the formatted name only when no subtitle has been set yet
    override fun setupSubtitle(contact: ContactData?, isSinglePhoneNumber: Boolean) {
        // Single-number contacts keep the subtitle they already have, and a null contact changes
        // nothing.
        if (!isSinglePhoneNumber) {
            val titleSubtitle = findViewById<TextView>(Resources2.IdRes.header_subtitle)
            if(titleSubtitle.text.isNullOrEmpty() && contact != null){
                setServiceSubtitle(contact.getFormattedName(phoneNumberTool))
            }
        }
    }

    // --- HGW safe surfing

    /**
     * A view of the toolbar by id, as the screens that show or hide its options look it up.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
}
