/*
 * Lets the user pick a language from a list of rows and submit the choice. onCreate wires the
 * submit button to the presenter's confirm dialog and asks the presenter to populate the
 * languages. Each addLanguageItem call appends one row whose position equals its child index in
 * the container. A row tap calls setSelectedPosition, which checks only that row's radio button
 * and reports the index to the presenter. getSelectedPosition reads the choice back from the
 * checked radio button.
 */
package com.meldalio.oneapp.setting.components.language

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import javax.inject.Inject
import app.resources.LanguageSelectionContracts
import app.resources.SettingsViewInjector
import app.resources.StringUtils2
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton
import com.meldalio.oneapp.setting.components.language.elements.LanguageItem

/**
 * Implementation of [LanguageSelectionContracts.View].
 */
class LanguageChangeActivity : BaseActivity<LanguageSelectionContracts.LanguageSelectionActions>(), LanguageSelectionContracts.LanguageSelectionView {

    /**
     * Bound to this activity in initPresenter, after injection has set it.
     */
    @Inject
    lateinit var mSettingBuilder: ConsentIntentFactory

    override fun setView() {
        setContentView(AppResources2.LayoutRes.language_change)
        window.setBackgroundDrawableResource(AppResources2.DrawableRes.empty_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SubmitButton>(AppResources2.IdRes.button_submit).setOnClickListener { mPresenter.showConfirmDialog() }
        mPresenter.populateLanguages()
    }

    override fun initPresenter() {
        val settingsViewInjector = ComponentContainer.get() as SettingsViewInjector
        settingsViewInjector.injectLanguageChange(this)
        mSettingBuilder.bindView(this)

    }

    override fun addLanguageItem(name: String, selected: Boolean) {
        val languageItem = LanguageItem(viewContext, name)

        var container = findViewById<LinearLayout>(AppResources2.IdRes.languages_container)

        // The position is the child count before the add. The first row gets 0 and the second gets
        // 1, which matches the index i used by getSelectedPosition and setSelectedPosition as long
        // as the container holds only rows added here.
        languageItem.setUpItem(container.childCount)
        // The selected flag only toggles the divider. The radio button's checked state is set only
        // through setSelectedPosition.
        languageItem.findViewById<View>(AppResources2.IdRes.app_setting_divider).visibility = if (selected) View.VISIBLE else View.GONE
        languageItem.setOnClickListener {
            setSelectedPosition(languageItem.position)
        }
        container.addView(languageItem)
    }

    /**
     * Returns the index of the first checked row. It returns null when no row is checked, for
     * example before any tap.
     */
    override fun getSelectedPosition(): Int? {
        val container = findViewById<LinearLayout>(AppResources2.IdRes.languages_container)

        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is LanguageItem) {
                if (child.findViewById<AppRadioButton>(AppResources2.IdRes.radio_button).isChecked) return i
            }
        }
        return null
    }

    /**
     * Checks the row at position and unchecks all others. A position outside the range unchecks
     * every row, but the position is still passed to the presenter.
     */
    override fun setSelectedPosition(position: Int) {
        val container = findViewById<LinearLayout>(AppResources2.IdRes.languages_container)
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is LanguageItem) {
                child.findViewById<AppRadioButton>(AppResources2.IdRes.radio_button).setChecked(i == position)
            }
        }
        mPresenter.onLanguageSelected(position)
    }

    /**
     * A null or empty text hides the dialog body instead of showing an empty line.
     */
    override fun setDialogBody(text: CharSequence?) {
        val dialogBody = findViewById<TextView>(AppResources2.IdRes.dialog_text)
        if (StringUtils2.isEmpty(text)) {
            dialogBody.visibility = View.GONE
        } else {
            dialogBody.visibility = View.VISIBLE
            dialogBody.text = text
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        findViewById<SubmitButton>(AppResources2.IdRes.button_submit).isEnabled = enabled
    }
}
