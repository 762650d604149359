/*
 * Each start command runs one Rx chain: loadHome finds a home or completes empty,
 * loadConnectedDevices pairs that home with its connected devices, and on the main thread either
 * the home views or a message view replaces the targeted widgets. The loads run on the io
 * scheduler and the drawing on the main thread. Every outcome ends with stopSelf(startId), and
 * onDestroy disposes of any chain still running.
 */
package app.resources

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import com.meldalio.oneapp.homegateway.components.manageservice.service.InternetStatusService
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import dagger.Lazy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Loads what the home-gateway widgets show and draws it into them: the home of the first of the
 * user's services that has a home gateway (the home kept by the data manager, or else loaded from
 * the server), its internet status and its connected devices. A failed load shows a message that
 * asks for the load again when tapped. Once the home is shown, [InternetStatusService] checks its
 * internet status with the server.
 */
class WidgetUpdateService : Service() {

    @Inject
    lateinit var mProfileRepository: ProfileRepository

    @Inject
    lateinit var mHgwDataManager: CapabilityMapper

    /**
     * The client is first taken from Lazy inside loadConnectedDevices, which runs only after a
     * home was found, so a start without a home never asks for it.
     */
    @Inject
    lateinit var mHgwApiClient: Lazy<HgwApiClient>

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Holds the chain of each start command so onDestroy can dispose of those still running.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Injection runs here because the system calls onCreate before the first onStartCommand, so
     * the lateinit fields are set when a load starts.
     */
    override fun onCreate() {
        super.onCreate()
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = AppWidgetManager.getInstance(this)
        // Ids sent with the intent (see createIntent) limit the update to those widgets. A null
        // intent, or one without ids, updates every widget of HomeGatewayWidgetProvider.
        val widgetIds = intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                ?: manager.getAppWidgetIds(ComponentName(this, HomeGatewayWidgetProvider::class.java))
        // On Maybe, flatMap skips the device load when loadHome completes empty and goes to the
        // completion handler. An error in either step goes to the error handler.
        mCompositeDisposable.add(loadHome()
                .flatMap { home -> loadConnectedDevices(home).map { Pair(home, it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (home, devices) ->
                    manager.updateAppWidget(widgetIds, createHomeViews(home, devices))
                    // The id cannot be null here: loadConnectedDevices already applied !! to it
                    // inside flatMap, where a throw becomes the error branch.
                    startService(InternetStatusService.createIntent(this, home.id!!))
                    // stopSelf(startId) stops the service only if no later start command has
                    // arrived, so an update started meanwhile still finishes.
                    stopSelf(startId)
                }, { e ->
                    Logger.error("The home-gateway widget could not load the home", e)
                    manager.updateAppWidget(widgetIds, createMessageViews(R.string.hgw_widget_error))
                    stopSelf(startId)
                }, {
                    // None of the user's services has a home gateway.
                    manager.updateAppWidget(widgetIds, createMessageViews(R.string.hgw_widget_no_home))
                    stopSelf(startId)
                }))
        // If the process is killed, the system does not restart the service to redo this update.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // clear disposes of the running chains so none draws into the widgets after the service is
        // gone.
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    private fun loadHome(): Maybe<HgwHomeResponse> =
            mProfileRepository.getProfile()
                    .flatMapMaybe { profile ->
                        val productIds = profile.manageableAssets.orEmpty().map { it.id }
                        // Only the first mapping of the first emission counts. No manageable
                        // assets, or an empty mapping list, completes empty, and that shows the
                        // no-home message.
                        if (productIds.isEmpty()) Maybe.empty()
                        else mProfileRepository.apiInterface.getHgwProductMappings(productIds.joinToString(","))
                                .firstElement()
                                .flatMap { mappings -> mappings.firstOrNull()?.let { Maybe.just(it) } ?: Maybe.empty() }
                    }
                    .flatMap { mapping -> homeOf(mapping) }

    /**
     * The home the data manager keeps for the product, or else the one the server gives for it.
     */
    private fun homeOf(mapping: HgwProductMapping): Maybe<HgwHomeResponse> {
        // A kept home matches when its id maps back to the mapping's product id. Homes without an
        // id never match.
        val known = mHgwDataManager.homeResponses.values.firstOrNull { home ->
            home.id?.let { mHgwDataManager.getProdIdFromHomeId(it) } == mapping.productId
        }
        // Without a kept home, getHomeId gets the mapping's name (empty when missing) and both
        // ids, and only its first element is used.
        return if (known != null) Maybe.just(known)
        else mHgwDataManager.getHomeId(mapping.name ?: "", mapping.productId, mapping.hgwProductId).firstElement()
    }

    private fun loadConnectedDevices(home: HgwHomeResponse): Maybe<List<Device>> =
            mHgwApiClient.get().apiInterface.getHgwHomeDevices(home.id!!)
                    .firstElement()
                    .map { response ->
                        if (!response.isSuccessful) {
                            // A failed response becomes an HttpException, so the chain shows the
                            // error message instead of an empty list.
                            throw HttpException(response)
                        }
                        // A missing body or connected list gives an empty list, which the device
                        // list shows as its empty text.
                        response.body()?.connected.orEmpty()
                    }

    private fun createHomeViews(home: HgwHomeResponse, devices: List<Device>): RemoteViews {
        val views = RemoteViews(packageName, R.layout.hgw_widget)
        views.setTextViewText(R.id.hgw_widget_title, home.name ?: mLanguageService.getString(R.string.hgw_widget_title))
        views.setTextViewText(R.id.hgw_widget_status, when (home.status) {
            HgwStatus.PAUSED -> mLanguageService.getString(R.string.hgw_widget_internet_paused)
            HgwStatus.CONNECTED -> mLanguageService.getString(R.string.hgw_widget_internet_connected)
            // A home without a status shows an empty status line.
            null -> ""
        })
        // Both builders inflate hgw_widget; the home views hide the message that
        // createMessageViews shows.
        views.setViewVisibility(R.id.hgw_widget_message, View.GONE)
        WidgetDeviceListView(this).bind(views, devices)
        return views
    }

    private fun createMessageViews(message: Int): RemoteViews {
        // These views set no title, status or devices. Only the message is filled in, and tapping
        // it sends the provider's retry intent.
        val views = RemoteViews(packageName, R.layout.hgw_widget)
        views.setTextViewText(R.id.hgw_widget_message, mLanguageService.getString(message))
        views.setViewVisibility(R.id.hgw_widget_message, View.VISIBLE)
        views.setOnClickPendingIntent(R.id.hgw_widget_message, HomeGatewayWidgetProvider.createRetryIntent(this))
        return views
    }

    companion object {
        /**
         * Updates the given widgets; without ids, every home-gateway widget.
         */
        @JvmStatic
        fun createIntent(context: Context, widgetIds: IntArray?): Intent =
                Intent(context, WidgetUpdateService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
    }
}
