/*
 * Nothing can be saved before the interactor hands back a detail. onCreate asks the interactor for
 * the view's service, and showSharedDataDetail stores the detail it returns and shows it. Each
 * toggle then saves against that stored detail's parentVasId. The view's loading indicator is
 * driven through the transformer.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices

/**
 * Loads the service's shared data when the screen is created and saves each change of the
 * services it is shared with under the shared data option's id.
 */
class SharedDataPresenterImpl(view: SharedDataContract.View, interactor: SharedDataContract.Marker) :
    BasePresenter<SharedDataContract.View, Any, SharedDataContract.Marker>(view, null, interactor), SharedDataContract.Presenter {

    /**
     * Stays null until showSharedDataDetail runs, and onSharedServiceToggled dereferences it with
     * !!, so a toggle must come after the detail has arrived.
     */
    private var detail: SharedDataDetail? = null

    override fun onCreate() {
        mInteractor.loadSharedDataDetail(mView.getServiceId())
    }

    /**
     * Gives the view's setLoading as the callback that receives the visibility flag.
     */
    override fun transformer(): ConsentStream<SharedDataDetail> =
        ProgressTransformer<SharedDataDetail> { visible -> mView.setLoading(visible) }

    override fun showSharedDataDetail(detail: SharedDataDetail) {
        this.detail = detail
        mView.showSharedDataDetail(detail)
    }

    override fun onSharedServiceToggled(service: ValueAddedService, active: Boolean) {
        val state = if (active) ValueAddedService.State.ACTIVE else ValueAddedService.State.INACTIVE
        // Saves only the toggled service, rebuilt from its id and name with the new state. For
        // example, switching service S off sends the list [S INACTIVE].
        mInteractor.saveValueAddedServices(detail!!.parentVasId,
            ValueAddedServices(listOf(ValueAddedService(service.id, service.name, state))))
    }

    override fun showSaved() = mView.showMessage(R.string.shared_data_saved)

    override fun showError(error: Throwable) = mView.showMessage(R.string.shared_data_error)
}
