/*
 * Each start command carries one home id and runs one independent check. The request runs on the
 * io scheduler, and its result comes back on the main thread. Both the success branch and the
 * error branch end with stopSelf using that command's start id, and stopSelf stops the service
 * only when that id is the latest one received. A check finishing early therefore does not cut
 * short a later one. Every subscription is held in one CompositeDisposable, which onDestroy
 * clears.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.service

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.resources.ComponentContainer
import app.resources.HgwApiClient
import app.resources.HomeGatewayComponent
import app.resources.HomeGatewayWidgetProvider
import app.resources.InternetStatusNotifier
import app.resources.Logger
import app.resources.WidgetUpdateService
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Checks the internet status of a home with the server (the home's details) and hands it to
 * [InternetStatusNotifier], which keeps it and tells the user when it changed. When it changed,
 * the home-gateway widgets are drawn again. A failed check leaves the kept status as it was.
 */
class InternetStatusService : Service() {

    /**
     * Dagger's Lazy defers creating the API client until the first check asks for it.
     */
    @Inject
    lateinit var mHgwApiClient: Lazy<HgwApiClient>

    private val mCompositeDisposable = CompositeDisposable()

    private lateinit var mInternetStatusNotifier: InternetStatusNotifier

    override fun onCreate() {
        super.onCreate()
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // One notifier is created per service instance and shared by every check that instance
        // runs.
        mInternetStatusNotifier = InternetStatusNotifier(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val homeId = intent?.getStringExtra(EXTRA_HOME_ID)
        // With no home id there is nothing to check, so this command is ended at once.
        if (homeId == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // firstOrError takes only the first emission, and a stream that completes empty becomes an
        // error.
        mCompositeDisposable.add(mHgwApiClient.get().apiInterface.getHgwHomeDetails(homeId)
                .firstOrError()
                .map { response ->
                    if (!response.isSuccessful || response.body() == null) {
                        // An unsuccessful response, or one with no body, is turned into an
                        // HttpException so that it reaches the error branch.
                        throw HttpException(response)
                    }
                    response.body()!!
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ details ->
                    val status = details.internetStatus
                    // A null status is skipped, so the kept status stays as it was. Widgets are
                    // redrawn only when the notifier reports a change.
                    if (status != null && mInternetStatusNotifier.onInternetStatus(homeId, status, details.ruleId)) {
                        updateWidgets()
                    }
                    stopSelf(startId)
                }, { e ->
                    Logger.error("The internet status of the home could not be checked", e)
                    mInternetStatusNotifier.onInternetStatusError(homeId, e)
                    stopSelf(startId)
                }))
        // Not sticky: if the process is killed, the pending check is dropped rather than delivered
        // again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Clearing disposes any checks still running, so their callbacks, including their
        // stopSelf, never run.
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    private fun updateWidgets() {
        val widgetIds = AppWidgetManager.getInstance(this)
                .getAppWidgetIds(ComponentName(this, HomeGatewayWidgetProvider::class.java))
        // With no widgets placed, no update service is started.
        if (widgetIds.isNotEmpty()) {
            startService(WidgetUpdateService.createIntent(this, widgetIds))
        }
    }

    companion object {
        const val EXTRA_HOME_ID = "EXTRA_HOME_ID"

        @JvmStatic
        fun createIntent(context: Context, homeId: String): Intent =
                Intent(context, InternetStatusService::class.java).putExtra(EXTRA_HOME_ID, homeId)
    }
}
