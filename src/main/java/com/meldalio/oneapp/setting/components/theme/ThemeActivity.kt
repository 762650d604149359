/*
 * A theme selection screen that acts as ThemeContract.View and leaves every decision to its
 * presenter. showThemes builds one row per theme in infoContainer. Tapping a row calls
 * presenter.selectTheme, and the presenter answers through updateSelection, which checks the
 * matching radio button and enables the submit button. Submitting calls presenter.submit, and
 * finishWithTheme returns the chosen theme's translated description as the activity result.
 */
package com.meldalio.oneapp.setting.components.theme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import javax.inject.Inject
import app.resources.SettingsViewInjector
import app.resources.StringUtils2
import app.resources.ThemeContract
import app.resources.ThemeType
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton
import com.meldalio.oneapp.setting.components.theme.element.ThemeViewItem

class ThemeActivity : BaseActivity<ThemeContract.Presenter>(), ThemeContract.View {

    @Inject
    lateinit var mSettingBuilder: ConsentIntentFactory

    override fun setView() {
        setContentView(AppResources2.LayoutIds.themeActivity)
        window.setBackgroundDrawableResource(AppResources2.DrawableIds.windowBackground)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SubmitButton>(AppResources2.ViewIds.submitButton).setOnClickListener { v -> mPresenter.submit() }
    }

    /**
     * Returns null when the launching intent carries no "themeType" extra.
     */
    override fun getThemeType(): String? = intent.getStringExtra("themeType")

    /**
     * Injection has to come first because mSettingBuilder is lateinit; attachView on it would
     * throw otherwise.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as SettingsViewInjector).injectTheme(this)
        mSettingBuilder.attachView(this)
    }

    override fun updateSelection(theme: ThemeType, enabled: Boolean) {
        // Before showThemes has added any rows this returns early, so even the submit button's
        // enabled state stays unchanged.
        if (findViewById<LinearLayout>(AppResources2.ViewIds.infoContainer).childCount == 0) {
            return
        }
        findViewById<SubmitButton>(AppResources2.ViewIds.submitButton).isEnabled = enabled
        for (i in 0 until findViewById<LinearLayout>(AppResources2.ViewIds.infoContainer).childCount) {
            val view = findViewById<LinearLayout>(AppResources2.ViewIds.infoContainer).getChildAt(i)
            if (view is ThemeViewItem) {
                val selectableItem = view
                // Uses identity (===), so only a row holding the very same ThemeType instance is
                // checked, and every other row is unchecked.
                selectableItem.findViewById<AppRadioButton>(AppResources2.ViewIds.radio).isChecked = selectableItem.theme === theme
            }
        }
    }

    override fun showThemes(themes: List<ThemeType>, disabled: Boolean) {
        // Clearing first makes a repeated call replace the rows rather than append a second set.
        findViewById<LinearLayout>(AppResources2.ViewIds.infoContainer).removeAllViews()
        for (i in themes.indices) {
            val themeViewItem = ThemeViewItem(viewContext)
            // The listener only reports the chosen theme to the presenter; the row's radio state
            // changes later, through updateSelection.
            val listener = View.OnClickListener { pView -> mPresenter.selectTheme(themes[i]) }
            themeViewItem.theme = themes[i]
            themeViewItem.findViewById<TextView>(AppResources2.ViewIds.text).text = mLanguageService.translate(themes[i].resStr)
            themeViewItem.findViewById<TextView>(AppResources2.ViewIds.defaultContent).text = mLanguageService.translate(themes[i].description)
            themeViewItem.findViewById<LinearLayout>(AppResources2.ViewIds.llMask).setOnClickListener(listener)
            // Disabling the mask area as well as the radio button stops taps from firing the
            // listener, so no selection reaches the presenter.
            themeViewItem.findViewById<AppRadioButton>(AppResources2.ViewIds.radio).isEnabled = !disabled
            themeViewItem.findViewById<LinearLayout>(AppResources2.ViewIds.llMask).isEnabled = !disabled
            // With three themes, rows 0 and 1 get a divider and row 2, the last, hides it.
            val showBottomDivider = i != themes.size - 1
            themeViewItem.findViewById<View>(AppResources2.ViewIds.divider).visibility = if (showBottomDivider) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(AppResources2.ViewIds.infoContainer).addView(themeViewItem)
        }
    }

    override fun showHeading(s: String?) {
        val mHeading = findViewById<TextView>(AppResources2.ViewIds.heading)
        if (StringUtils2.isEmpty(s)) {
            mHeading.visibility = View.GONE
            return
        }
        mHeading.visibility = View.VISIBLE
        mHeading.text = s
    }

    /**
     * The caller receives RESULT_OK and the translated description under "colorThemeDescription",
     * not the ThemeType itself.
     */
    override fun finishWithTheme(theme: ThemeType) {
        val intent = Intent()
        intent.putExtra("colorThemeDescription", mLanguageService.translate(theme.description))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
