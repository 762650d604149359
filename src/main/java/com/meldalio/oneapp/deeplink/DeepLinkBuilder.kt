/*
 * Builds the collaborators of the home-gateway deep-link screen. injectPresenter creates an
 * interactor from the account selection, gateway data manager and service stream. It then creates
 * a presenter that combines that interactor with the view, the deep-link manager and the session
 * variables, which the builder passes on to BaseDeepLinkBuilder.
 */
package com.meldalio.oneapp.deeplink

import app.resources.AccountSelection
import app.resources.BaseDeepLinkBuilder
import app.resources.DeepLinkManager
import app.resources.SessionVariables
import com.meldalio.oneapp.deeplink.homegateway.HgwDeepLinkInteractor
import com.meldalio.oneapp.deeplink.homegateway.HgwDeepLinkPresenter
import com.meldalio.oneapp.deeplink.homegateway.HgwDeeplinkContract
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream

/**
 * Builder of the deep-link screens: gives the home-gateway deep-link screen its presenter and
 * interactor.
 */
class DeepLinkBuilder(
        deepLinkManager: DeepLinkManager,
        sessionVariables: SessionVariables,
        private val accountSelection: AccountSelection,
        private val hgwDataManager: IHgwDataManager,
        private val serviceModelStream: IServiceModelStream
) : BaseDeepLinkBuilder(deepLinkManager, sessionVariables) {

    fun injectPresenter(view: HgwDeeplinkContract.View) {
        // Each call makes a fresh interactor and presenter, and the view receives the presenter
        // through setPresenter.
        val interactor = HgwDeepLinkInteractor(accountSelection, hgwDataManager, serviceModelStream)
        view.setPresenter(HgwDeepLinkPresenter(view, interactor, deepLinkManager, sessionVariables))
    }
}
