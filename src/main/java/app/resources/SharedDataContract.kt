package app.resources

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices

/**
 * The shared data of a service: the services its data is shared with, each switched on or off.
 */
class SharedDataContract {

    interface View : BaseView2<Presenter> {
        fun getServiceId(): String

        fun setLoading(loading: Boolean)

        fun showSharedDataDetail(detail: SharedDataDetail)

        fun showMessage(message: Int)
    }

    interface Presenter : MvpPresenter {
        /** Wraps the load of the shared data (the screen's loading). */
        fun transformer(): ConsentStream<SharedDataDetail>

        fun showSharedDataDetail(detail: SharedDataDetail)

        fun showSaved()

        fun showError(error: Throwable)

        /** Shares the data with the service, or stops sharing it. */
        fun onSharedServiceToggled(service: ValueAddedService, active: Boolean)
    }

    /**
     * Implemented by SharedDataPresenter.
     */
    interface Marker : BaseInput<Presenter> {
        fun loadSharedDataDetail(detailId: String)

        fun saveValueAddedServices(phoneNumber: String, valueAddedServices: ValueAddedServices)
    }
}
