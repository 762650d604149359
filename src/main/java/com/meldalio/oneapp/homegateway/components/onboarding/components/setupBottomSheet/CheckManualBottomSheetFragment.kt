package com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet

import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.RouterSetupContract

/**
 * The sheet that points to the Wi-Fi name and password on the router's label and in its manual.
 */
class CheckManualBottomSheetFragment : SetupSheetFragment<RouterSetupContract.CheckManualActions>(), RouterSetupContract.CheckManualView {

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun onButtonClicked() = mPresenter.onDoneClicked()
}
