/*
 * Builds the language picker from the CMS language list, narrowed by the comma-separated codes in
 * the app environment. populateLanguages fills languageNames and filteredLanguages together, so a
 * view position is also an index into filteredLanguages, and selection and confirmation rely on
 * that. Confirming stores the language, tracks it, saves it to preferences and then restarts the
 * app.
 */
package app.resources

import android.view.View
import android.webkit.WebView
import com.meldalio.oneapp.cmsinterface.ICmsSettings
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings
import com.meldalio.oneapp.core.CoreApplication
import java.util.Locale

class LanguageSelectionPresenter(
        view: LanguageSelectionContracts.LanguageSelectionView,
        router: LanguageSelectionContracts.LanguageSelectionRouter,
        module: LanguageSelectionContracts.LanguageSelectionModule,
        private val cmsSettings: ICmsSettings,
        private val languageService: LanguageService,
        private val environment: AppEnvironment,
        private val analytics: AnalyticsTracker2,
        private val preferences: ConsentPreferences
) : BasePresenter<LanguageSelectionContracts.LanguageSelectionView, LanguageSelectionContracts.LanguageSelectionRouter, LanguageSelectionContracts.LanguageSelectionModule>(view, router, module),
        LanguageSelectionContracts.LanguageSelectionActions {

    /**
     * Starts with one empty entry, but populateLanguages clears the list before filling it.
     */
    private val languageNames: MutableList<String> = mutableListOf<String>("")

    private val filteredLanguages: MutableList<ISupportedLanguagesSettings> = mutableListOf()

    override fun populateLanguages() {
        languageNames.clear()
        filteredLanguages.clear()
        val selectedLanguages: MutableList<String> = mutableListOf()
        // An empty environment value leaves selectedLanguages empty, which turns off filtering
        // below. With "en,de", only CMS entries whose code is en or de are kept.
        if (environment.supportedLanguages.isNotEmpty()) {
            selectedLanguages.addAll(environment.supportedLanguages.split(","))
        }
       cmsSettings.supportedLanguages?.forEach {
            if (selectedLanguages.size == 0 || selectedLanguages.contains(it.code)) {
                languageNames.add(it.name)
                filteredLanguages.add(it)
            }
        }
        // Items reach the view only when language change is enabled in the CMS and at least one
        // language passed the filter. Otherwise no item and no selection is set.
        if (cmsSettings.isEnableChangeAppLanguage && cmsSettings.supportedLanguages != null && cmsSettings.supportedLanguages.isNotEmpty() && languageNames.isNotEmpty()) {
            // Every item except the last gets a divider. With three languages, positions 0 and 1
            // show one and position 2 does not.
            languageNames.forEachIndexed { position, name ->
                mView.addLanguageItem(name, position < languageNames.size - 1)
            }
            // Preselects the first language whose isoCode equals the device locale's language, and
            // the return ends populateLanguages there. The filter above matches on code, not
            // isoCode.
            filteredLanguages.forEachIndexed { index, language ->
                if (Locale.getDefault().language == language.isoCode) {
                    mView.setSelectedPosition(index)
                    return
                }
            }
        }
    }


    /**
     * The dialog body shows the prompt in the current app language and again in the chosen
     * language's locale, with a blank line between them.
     */
    override fun showConfirmDialog() {
        mView.getSelectedPosition()?.let { position ->
            val selectedLanguage = filteredLanguages[position]
            val dialogBody = languageService.t(ConsentStrings.languageDialogBody).toString() + "\n\n" +
                    LanguageService.getLocalizedContext(
                            mView.viewContext,
                            Locale(selectedLanguage.isoCode, selectedLanguage.countryCode)
                    ).getString(
                            ConsentStrings.languageDialogBody)

            AppAlertDialog(AlertDialogBuilder(mView.viewContext)
                    .setCancelable(true)
                    .setPositiveButtonText(languageService.t(ConsentStrings.confirmButton))
                    .setPositiveClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            changeLanguageAndRestart(this@LanguageSelectionPresenter, selectedLanguage)
                        }
                    })
                    .setTitle(languageService.t(ConsentStrings.dialogTitle))
                    .setMessage(dialogBody)).show()
        }
    }

    /**
     * The button is enabled only for a language other than the device's current one. Choosing the
     * current language also clears the dialog body.
     */
    override fun onLanguageSelected(position: Int) {
        mView.setButtonEnabled(
                Locale.getDefault().language != filteredLanguages[position].isoCode
        )
        val selectedLanguage = filteredLanguages[position]
        if (Locale.getDefault().language == selectedLanguage.isoCode) {
            mView.setDialogBody("")
            return
        }
        mView.setDialogBody(LanguageService.getLocalizedContext(
                mView.viewContext,
                Locale(selectedLanguage.isoCode, selectedLanguage.countryCode)
        ).getString(
                ConsentStrings.languageDialogBody
        ))
    }

    companion object {
        @JvmStatic
        fun changeLanguageAndRestart(presenter: LanguageSelectionPresenter, selectedLanguage: ISupportedLanguagesSettings) {
            presenter.languageService.setLanguage(selectedLanguage.isoCode, selectedLanguage.code, selectedLanguage.countryCode)
            presenter.analytics.track("change_app_language",
                    GoogleEvent.create().also { it.params.put("label", presenter.languageService.currentLanguage) }
            )
            presenter.preferences.isoCode = selectedLanguage.isoCode
            presenter.preferences.language = presenter.languageService.currentLanguage
            val application = (ComponentContainer.get() as CoreComponent).context as CoreApplication
            WebView(application).destroy()
            application.restart()
            Logger3.log("RTC : exitingApp")
            // Terminates the process once the new language is stored
            Runtime.getRuntime().exit(0)
        }
    }

}
