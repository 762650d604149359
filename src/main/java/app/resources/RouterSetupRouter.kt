package app.resources

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.onboarding.components.connectionfailed.ConnectionFailedFragment
import com.meldalio.oneapp.homegateway.components.onboarding.components.connectrouterwifi.ConnectRouterWifiFragment
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.CheckManualBottomSheetFragment
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupBottomSheet.SetupBottomSheetFragment
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupinterrupted.SetupInterruptedFragment

/**
 * Moves between the steps of the router setup: the steps take turns in the setup screen's step
 * container (each later one over the one before it, so that back returns to it), help and manual
 * open as bottom sheets over them, and the end opens the success screen and then the home gateway.
 */
class RouterSetupRouter(context: Context, private val builder: HgwComponent) : BaseRouter(context), RouterSetupContract.Router {

    private val fragments get() = (mContext as FragmentActivity).supportFragmentManager

    override fun showConnectRouterWifi() {
        fragments.beginTransaction().replace(R.id.hgw_onboarding_container, ConnectRouterWifiFragment()).commit()
    }

    override fun showConnectionFailed(notFound: Boolean) {
        val fragment = ConnectionFailedFragment()
        fragment.arguments = Bundle().apply { putBoolean(ConnectionFailedFragment.EXTRA_NOT_FOUND, notFound) }
        fragments.beginTransaction().replace(R.id.hgw_onboarding_container, fragment).addToBackStack(null).commit()
    }

    override fun retrySetup() {
        fragments.popBackStack()
    }

    override fun showSetupHelp() {
        (mContext as BaseActivity<*>).openBottomSheetFragment(SetupBottomSheetFragment())
    }

    override fun showCheckManual() {
        (mContext as BaseActivity<*>).openBottomSheetFragment(CheckManualBottomSheetFragment())
    }

    override fun closeSheet() {
        (mContext as BaseActivity<*>).dismissBottomSheet()
    }

    override fun showSetupInterrupted() {
        fragments.beginTransaction().replace(R.id.hgw_onboarding_container, SetupInterruptedFragment()).addToBackStack(null).commit()
    }

    override fun continueSetup() {
        fragments.popBackStack()
    }

    override fun quitSetup() {
        (mContext as Activity).finish()
    }

    override fun openSuccess(sid: String, homeId: String) {
        startActivityAndFinishEnd(builder.successIntent(mContext, sid, homeId))
    }

    override fun openHomeGateway(sid: String, homeId: String) {
        startActivityAndFinishEnd(builder.hostsIntent(mContext, sid, homeId, null, null))
    }
}
