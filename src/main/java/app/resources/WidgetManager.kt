/*
 * Sends broadcasts to the app's widgets and picks their colours. Logout goes separately to the
 * service and bill-separator widget providers, and retry goes only to the service widget. Each is
 * an explicit intent. The colour getters share isDarkTheme, which checks the theme provider, then
 * the stored AppTheme preference, then the system night mode.
 */
package app.resources

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.meldalio.oneapp.appwidget.component.billseparatorwidget.AppBillSeparatorWidgetProvider
import com.meldalio.oneapp.appwidget.component.servicewidget.AppServiceWidgetProvider
import com.meldalio.oneapp.coreinterface.data.enums.Theme
import dagger.Lazy

class WidgetManager(private val context: Context, private val coreLazy: Lazy<CoreDependencies>) : WidgetActions {

    /**
     * Broadcasts through the context passed in rather than the constructor's context. Each intent
     * names one provider by ComponentName, so only that receiver gets it.
     */
    override fun sendLogoutBroadcast(context: Context) {
        Intent("DT_WIDGET_ACTION_logout").apply {
            component = ComponentName(context, AppServiceWidgetProvider::class.java)
        }.let {
            context.sendBroadcast(it)
        }
        Intent("DT_WIDGET_ACTION_logout").apply {
            component = ComponentName(context, AppBillSeparatorWidgetProvider::class.java)
        }.let {
            context.sendBroadcast(it)
        }
    }

    override fun sendRetryBroadcast() {
        Intent("DT_WIDGET_ACTION_retryProfile").apply {
            component = ComponentName(context, AppServiceWidgetProvider::class.java)
        }.let {
            context.sendBroadcast(it)
        }
    }

    /**
     * Reads the theme on every call rather than caching it, so each colour getter reflects the
     * current setting.
     */
    private fun isDarkTheme(): Boolean {
        val coreDependencies = this.coreLazy.get()

        return when (coreDependencies.themeProvider.getTheme()) {
            Theme.DARK -> true
            Theme.LIGHT -> false
            Theme.USER_PREFERRED -> {
                // -1 marks a missing preference. It falls through to the system night mode, as
                // does any value other than MODE_NIGHT_YES or MODE_NIGHT_NO.
                val appTheme = coreDependencies.globalPreferencesLazy.get().preferences.getInt("AppTheme", -1)
                when (appTheme) {
                    MODE_NIGHT_YES -> true
                    MODE_NIGHT_NO -> false
                    else -> {
                        // Masking keeps only the night bits of uiMode. An undefined night mode
                        // counts as light, so UI_MODE_NIGHT_UNDEFINED gives false.
                        val currentNightMode = context.resources.configuration.uiMode.and(UI_MODE_NIGHT_MASK)
                        when (currentNightMode) {
                            UI_MODE_NIGHT_NO, UI_MODE_NIGHT_UNDEFINED -> false
                            UI_MODE_NIGHT_YES -> true
                            else -> false
                        }
                    }
                }

            }
            else -> false
        }
    }

    /**
     * Each colour getter returns the dark Palette entry when isDarkTheme is true and the light one
     * otherwise.
     */
    override fun getPrimaryColor(): Int {
        return if (isDarkTheme()) {
            Palette.primaryDark
        } else Palette.primaryLight
    }

    override fun getSecondaryColor(): Int {
        return if (isDarkTheme()) {
            Palette.secondaryDark
        } else Palette.secondaryLight
    }

    override fun getDividerColor(): Int {
        return if (isDarkTheme()) {
            Palette.dividerDark
        } else Palette.dividerLight
    }

}
