package app.resources

import com.meldalio.oneapp.coreinterface.data.enums.Theme
import dagger.Lazy

/**
 * The core parts the widgets read the theme from: the theme the app is set to and the global
 * preferences that keep the user's own choice ("AppTheme").
 */
class CoreDependencies(val themeProvider: ThemeProvider, val globalPreferencesLazy: Lazy<CoreGlobalPrefs>) {

    fun interface ThemeProvider {
        fun getTheme(): Theme
    }
}
