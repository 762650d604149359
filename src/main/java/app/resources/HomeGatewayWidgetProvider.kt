package app.resources

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import javax.inject.Inject

/**
 * The home-screen widget of the user's home gateway: the home's name, its internet status and the
 * devices connected to it. Each update shows the widget as loading and has [WidgetUpdateService]
 * load the home; a tap on the message of a failed load asks for the update again.
 */
class HomeGatewayWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var mLanguageService: LanguageService

    override fun onReceive(context: Context, intent: Intent) {
        if (ACTION_RETRY == intent.action) {
            val manager = AppWidgetManager.getInstance(context)
            onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, HomeGatewayWidgetProvider::class.java)))
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (appWidgetIds.isEmpty()) {
            return
        }
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        val views = RemoteViews(context.packageName, R.layout.hgw_widget)
        views.setTextViewText(R.id.hgw_widget_message, mLanguageService.getString(R.string.hgw_widget_loading))
        views.setViewVisibility(R.id.hgw_widget_message, View.VISIBLE)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
        context.startService(WidgetUpdateService.createIntent(context, appWidgetIds))
    }

    companion object {
        /**
         * Loads the widgets again after a failed load.
         */
        const val ACTION_RETRY = "DT_WIDGET_ACTION_retryHomeGateway"

        /**
         * The broadcast that a tap on the widget's message sends to this provider.
         */
        @JvmStatic
        fun createRetryIntent(context: Context): PendingIntent {
            val intent = Intent(ACTION_RETRY).setComponent(ComponentName(context, HomeGatewayWidgetProvider::class.java))
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }
    }
}
