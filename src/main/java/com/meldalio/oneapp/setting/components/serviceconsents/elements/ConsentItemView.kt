/*
 * Renders one consent row in a settings list and passes its taps to a presenter. At construction
 * the view inflates its layout and gets its LanguageService injected. bind takes a
 * ConsentItem.ConsentViewHolder and sets every child view from it: dimming, title, HTML
 * description, optional link, checkbox, expand arrow, indentation, dividers and revoke warning.
 * For a non-empty description, bind registers a DescriptionLayoutListener. After layout, that
 * listener may shorten the text, show read more and hide the link. Every click handler reads the
 * presenter field only when it fires, so setPresenter may be called before or after bind.
 */
package com.meldalio.oneapp.setting.components.serviceconsents.elements

import android.content.Context
import android.text.SpannedString
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.AppResources2
import app.resources.BaseItem
import app.resources.Bindable
import app.resources.ComponentContainer
import app.resources.ConsentContracts2
import app.resources.ConsentItem
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.SettingsViewInjector
import app.resources.TextViewUtils
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * Describes a single consent item
 */

class ConsentItemView(context: Context) : ConstraintLayout(context), Bindable {

    // <editor-fold desc="fields">

    internal var presenter: ConsentContracts2.ConsentActions? = null

    /**
     * Set by the injector call in init. bind reads it only when the consent has a non-blank url,
     * to fetch the link label.
     */
    @Inject
    lateinit var mLanguageService: LanguageService

    // </editor-fold>
    init {
        // Inflation comes first so that the ids bind looks up exist. Injection comes next so
        // mLanguageService is set before any bind, which would otherwise throw on the lateinit
        // field.
        inflate(context, AppResources2.LayoutIds.SERVICE_CONSENT_ITEM, this)
        (ComponentContainer.get() as SettingsViewInjector).injectConsentItemView(this)
    }

    // <editor-fold desc="public methods">

    fun setPresenter(presenter: ConsentContracts2.ConsentActions?) {
        // Click listeners set in bind read this field when clicked. A presenter set after bind
        // still gets those clicks, and while it is null the clicks do nothing.
        this.presenter = presenter
    }

    override fun applyStyle(state: BaseItem.ItemState) {
    }

    /**
     * [Bindable] interface impl. Implemented via holder
     */
    override fun bind(data: Any?) {
        // A null holder skips the whole bind and leaves the views as they were. Any other type
        // that is not a holder throws ClassCastException here.
        val holder      = data as ConsentItem.ConsentViewHolder?
        holder?.let {
            val rootView    = findViewById<ConstraintLayout>(AppResources2.ViewIds.root)

            // A hidden item is only dimmed and made non-clickable; the rest is bound as for a shown
            // item, so a reused view keeps no other consent's title, checkbox or listeners.
            if(!holder.visible){
                rootView.alpha = 0.5f
                rootView.isClickable = false
            } else {
                rootView.alpha = 1f
                rootView.isClickable = true
            }
            val consent     = holder.consent
            findViewById<TextView>(AppResources2.ViewIds.tvTitle).text = consent.name

            (consent.description?.let{
                // strong and em tags are rewritten to b and i before HtmlSpanner parses the text.
                // A null description becomes an empty SpannedString instead.
                val modDesc = it.replace("<strong>", "<b>").replace("</strong>", "</b>")
                        .replace("<em>", "<i>").replace("</em>", "</i>")
                HtmlSpanner().fromHtml(modDesc)
            } ?: SpannedString(""))
                .let {
                    TextViewUtils.setText(findViewById<TextView>(AppResources2.ViewIds.tvDescription), it)
                    // Seven lines is the first limit, so one layout pass can tell whether the text
                    // needs more than six lines. The listener may then cut it to three.
                    findViewById<TextView>(AppResources2.ViewIds.tvDescription).setMaxLines(7)
                    // Added only for non-empty text. The listener removes itself after its first
                    // layout pass. Empty text hides read more, which no listener sets then.
                    if (!consent.description.isNullOrEmpty()) (findViewById<TextView>(AppResources2.ViewIds.tvDescription)).viewTreeObserver.addOnGlobalLayoutListener(DescriptionLayoutListener(holder, this, holder))
                    else findViewById<TextView>(AppResources2.ViewIds.readMore).visibility = View.GONE
                }

            consent.url.let {
                if (it.isNullOrBlank()) {
                    findViewById<TextView>(AppResources2.ViewIds.tvLink).visibility = View.GONE
                    findViewById<ImageView>(AppResources2.ViewIds.linkIcon).visibility = View.GONE
                } else {
                    findViewById<TextView>(AppResources2.ViewIds.tvLink).visibility = View.VISIBLE
                    findViewById<ImageView>(AppResources2.ViewIds.linkIcon).visibility = View.VISIBLE
                    TextViewUtils.setText(findViewById<TextView>(AppResources2.ViewIds.tvLink), mLanguageService.getString(AppResources2.ConsentStrings.LINK_LABEL))
                    findViewById<TextView>(AppResources2.ViewIds.tvLink).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // it is the url string captured during this bind, passed to the
                            // presenter unchanged.
                            presenter?.onLinkClicked(it)
                        }
                    })
                }
            }

            // A null or empty description hides the text view, matching the branch above that
            // hides read more.
            findViewById<View>(AppResources2.ViewIds.tvDescription).visibility = if (consent.description.isNullOrEmpty()) View.GONE else View.VISIBLE

            val checkBox = findViewById<AppCheckbox>(AppResources2.ViewIds.checkbox)
            // Clearing before isChecked is set, and adding the new listener only afterwards, keeps
            // one listener in the list. That listener is from this bind and is not yet present
            // when the stored value is applied.
            checkBox.changeListeners.clear()
            checkBox.isChecked = consent.value

            val listener    = object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(compoundButton: CompoundButton, isCheck: Boolean) {
                    presenter?.let {
                        // Only the holder's consent is reported. The new checked state isCheck is
                        // not passed on.
                        it.onConsentSelected(holder.consent)
                    }
                }
            }

            checkBox.changeListeners.add(listener)

            // The arrow appears only when there is at least one sub-consent. Its click hands the
            // whole holder to the presenter.
            if (consent.subConsents != null && consent.subConsents!!.isNotEmpty()) {
                findViewById<ImageView>(AppResources2.ViewIds.ivDownArrow).visibility = View.VISIBLE
                // The arrow points at 270 degrees when expanded and 90 when collapsed.
                findViewById<ImageView>(AppResources2.ViewIds.ivDownArrow).rotation = (if (holder.expanded) 270 else 90).toFloat()
                findViewById<ImageView>(AppResources2.ViewIds.ivDownArrow).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        presenter?.onConsentItemClicked(holder)
                    }
                })
            } else {
                findViewById<ImageView>(AppResources2.ViewIds.ivDownArrow).visibility = View.GONE
            }

            // Left padding grows in odd multiples of LEVEL_INDENT: level 0 gives 1x, level 1 gives
            // 3x, level 2 gives 5x.
            val indent      = context.resources.getDimensionPixelSize(AppResources2.ItemStrings.LEVEL_INDENT) * (holder.level * 2 + 1)
            val padding     = context.resources.getDimensionPixelSize(AppResources2.ItemStrings.ITEM_PADDING)
            // Top padding is always 0; right and bottom padding use ITEM_PADDING.
            rootView.setPadding(indent, 0, padding, padding)

            findViewById<View>(AppResources2.ViewIds.topDivider).visibility = if (holder.first) View.GONE else View.VISIBLE
            // The parent divider shows only on a first item that has a parentId. A first item with
            // no parent shows neither divider.
            findViewById<View>(AppResources2.ViewIds.parentDivider).visibility = if ((holder.first) && holder.parentId != null) View.VISIBLE else View.GONE
            val revokeWarningIcon   = findViewById<ImageView>(AppResources2.ViewIds.revokeWarning)
            // Only the icon's visibility depends on the message. This view does not display the
            // message text.
            revokeWarningIcon.visibility = if(consent.revokeWarningMessage.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun getExtraSpacing(): Int {
        return 0
    }

    // </editor-fold>
}
