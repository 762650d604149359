/*
 * A settings landing card row that inflates its card layout into itself and has its language
 * service injected while it is being constructed. bindItem takes an ItemData and runs its title
 * and description through languageService.translate. It hides either text view when the translated
 * text is empty, then sets the icon from a resource id. setDescriptionText lets a caller replace
 * only the description afterwards, using the same hide-when-empty rule.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.Bindable
import app.resources.BaseItem
import app.resources.ComponentContainer
import javax.inject.Inject
import app.resources.ItemData
import app.resources.LanguageService
import app.resources.SettingsViewInjector
import app.resources.StringUtils2

class SettingsLandingCardItemView : LinearLayout, Bindable {

    @Inject
    lateinit var languageService: LanguageService

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        View.inflate(context, AppResources2.LayoutIds.cardItem, this)
        // The view injects itself here, in every constructor path, because languageService is
        // lateinit and bindItem would throw UninitializedPropertyAccessException without it; the
        // cast throws ClassCastException if the container is not a SettingsViewInjector.
        val viewInjector = ComponentContainer.get() as SettingsViewInjector
        viewInjector.injectSettingsLandingCard(this)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun getItemType(): Int = 0

    override fun setItemListener(o: BaseItem.ItemState?) {

    }

    /**
     * A null item binds nothing, so the texts and icon from any earlier bind stay on screen; an
     * item of another type fails the cast with ClassCastException.
     */
    override fun bindItem(item: Any?) {
        val data = item as ItemData?

        if (data != null) {
            val titleText = findViewById<TextView>(AppResources2.ViewIds.title)
            val descriptionText = languageService.translate(data.title)

            // An empty translation collapses the title with GONE, and a non-empty one sets VISIBLE
            // again, because an earlier bind may have hidden the same view.
            if (StringUtils2.isEmpty(descriptionText)) {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
                titleText.text = descriptionText
            }

            val valueText = findViewById<TextView>(AppResources2.ViewIds.description)
            val valueDescriptionText = languageService.translate(data.description)

            if (StringUtils2.isEmpty(valueDescriptionText)) {
                valueText.visibility = View.GONE
            } else {
                valueText.visibility = View.VISIBLE
                valueText.text = valueDescriptionText
            }

            val icon = findViewById<ImageView>(AppResources2.ViewIds.icon)
            icon.setImageResource(data.icon)
        }
    }

    fun setDescriptionText(descriptionText: String?) {

        // Null leaves the description as it was, whereas an empty string hides it.
        if (descriptionText != null) {
            val descriptionTextTextView = findViewById<TextView>(AppResources2.ViewIds.description)
            if (StringUtils2.isEmpty(descriptionText)) {
                descriptionTextTextView.visibility = View.GONE
            } else {
                descriptionTextTextView.visibility = View.VISIBLE
                descriptionTextTextView.text = descriptionText
            }
        }
    }
}
