package com.meldalio.oneapp.deeplink.homegateway

import android.app.Activity
import android.content.Intent
import app.resources.BaseView2
import app.resources.MvpPresenter
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

/**
 * A home-gateway deep link waiting to be opened (the session's pending deep link): the home of the
 * link's service is loaded first, then the link is dispatched to its screens; a home that cannot
 * be loaded opens the dashboard instead.
 */
interface HgwDeeplinkContract {

    interface View : BaseView2<Presenter> {
        /**
         * The home of the pending link is loaded: the link can be dispatched.
         */
        fun onHomeInitialized()

        /**
         * The pending link cannot be opened: the dashboard opens instead.
         */
        fun startDashboard()
    }

    interface Presenter : MvpPresenter {
        /**
         * Loads the home of the service the deep link names (telekom://hgw/{sid}/...).
         */
        fun initializeHome(deeplink: String?)

        /**
         * Opens the screens of the link the intent carries, with what the home's load found.
         */
        fun dispatchFrom(activity: Activity, intent: Intent)

        fun onSuccess(home: HgwHomeResponse)

        fun onError(throwable: Throwable)

        /**
         * Keeps the service the link names and its consumption, which names the service's gateway.
         */
        fun saveProduct(consumption: DashboardConsumption, asset: IManageableAsset?)
    }

    interface Interactor {
        fun initHome(sid: String)
    }
}
