/*
 * Groups the interfaces that wire the in-flight screen together. The presenter exposes state
 * queries and click handlers, the view receives show and hide commands, the navigator opens
 * onboarding, Wi-Fi settings and help, and the refreshable drives a status refresh. A second set,
 * made of Interactor, Presenter and View, models an on/off switch: the interactor loads or writes
 * the enabled state, the presenter reacts to switch and state changes, and the view renders the
 * enabled flag.
 */
package app.resources

import android.widget.TextView
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType
import java.util.ArrayList

class InFlightContract
{

    /**
     * Presenter of the InFlight page.
     */
    interface InFlightPresenter
            : BaseView
    {

        fun getTitle (): CharSequence

        fun getSubtitle () : CharSequence

        fun onRetry ()

        fun isLocationEnabled () :Boolean

        fun isWifiEnabled () :Boolean

        fun isConnected () :Boolean

        fun onConnectClicked()

        fun onDisconnectClicked()

        fun onLocationClicked()

        fun onWifiClicked()

        fun onHelpClicked()

        fun onStart ()

        fun onStop ()

        fun isPermissionGranted(): Boolean

        fun getStatusText (): CharSequence
    }

    /**
     * The view interface for this InFlight page.
     */
    interface InFlightView
            :BaseView2<InFlightPresenter>
    {
        fun showError()

        fun hideError()

        fun hideLoadingIndicator()

        fun showDetails()

        fun hideDetails()

        fun showContent ()

        fun showOnboarding ()

        fun setEnabled(status: Boolean)

        fun setIndicators(images : ArrayList<TextView>)

        fun isHelpVisible(): Boolean


        fun showStatus(status: AnalyticsEvent)

        fun navigateBack()
    }

    /**
     * Interface for navigating between views.
     */
    interface InFlightNavigator
            : BaseCmdFactory
    {

        fun openOnboarding ()

        fun openWifiSettings ()

        fun showHelpItem (contextualHelpItem :ContextualHelpItem,  itemType:ContextualHelpItemType)

    }

    // Implemented by InFlightCredentialCheck, whose refreshStatus calls the presenter's onStart
    // before subscribing to the credential load.
    interface InFlightRefreshable: Refreshable<InFlightPresenter> {

        fun refreshStatus()

    }


    interface Interactor : MvpInteractor<Presenter> {
        fun loadInFlightState()
        fun setInFlightEnabled(enabled: Boolean)
    }

    interface Presenter : BaseView {
        fun onSwitchChanged(checked: Boolean)

        fun onStateChanged(enabled: Boolean)
    }

    interface View : MvpPresenter.MvpView<Presenter> {
        fun showInFlightEnabled(enabled: Boolean)
    }
}
