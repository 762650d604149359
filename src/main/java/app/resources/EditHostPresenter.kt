package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.homegatewayinterface.error.HomeLockedException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Saves the name typed for a device: an empty name is refused before anything is sent; a name the
 * gateway took goes out on the home's host name stream (device id, new name), so that the device's
 * details and the device list show it.
 */
class EditHostPresenter(
        view: EditHostContract.View,
        interactor: HgwSelfcareInteractor
) : BasePresenter<EditHostContract.View, Any, HgwSelfcareInteractor>(view, null, interactor), EditHostContract.Presenter {

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mHomeGatewayStream: HomeGatewayStreamImpl

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onSaveClicked() {
        val name = mView.getNameText().trim()
        if (name.isEmpty()) {
            mView.showNameError(mLanguageService.t(R.string.hgw_edit_host_name_empty))
            return
        }
        val homeId = mView.getHomeId()
        val device = mView.getDevice()
        if (name == device.name) {
            mView.close()
            return
        }
        mView.showSaving()
        mCompositeDisposable.add(mInteractor.renameDevice(homeId, device.id, name, device.category ?: DeviceCategory.OTHER)
                .subscribe({
                    device.setName(name)
                    mHomeGatewayStream.emitHostNameChange(homeId, Pair(device.id, name))
                    mView.close()
                }, { error ->
                    ErrorLogger.log(error)
                    mView.showError(mLanguageService.t(if (isLocked(error)) R.string.hgw_home_locked else R.string.hgw_edit_host_failed))
                }))
    }

    override fun onCancelClicked() {
        mView.close()
    }

    /**
     * A locked home answers 403: another change is running on the gateway.
     */
    private fun isLocked(error: Throwable) = error is HomeLockedException
            || (error is HttpException && error.code() == 403)
            || (error is RetrofitException && error.response?.statusCode == 403)
}
