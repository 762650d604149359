package app.resources

import common.HgwMultipleUrlContract

/**
 * Opens the links of a home-gateway consent in the browser, from the context of the link view.
 */
class HgwMultipleUrlPresenter(view: HgwMultipleUrlContract.View) :
        BasePresenter<HgwMultipleUrlContract.View, Any?, Any?>(view), HgwMultipleUrlContract.Presenter
