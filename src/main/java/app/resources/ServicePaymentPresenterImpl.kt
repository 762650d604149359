/*
 * Presents one service on the service payment screen. onCreate initializes the view and calls the
 * interactor's init. When onServiceLoaded runs, it stores the service, shows it and decides
 * whether the pay button is enabled. navigateToPayment hands the stored service to the router, so
 * that value is null until a service has loaded.
 */
package app.resources

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import io.reactivex.schedulers.Schedulers

class ServicePaymentPresenterImpl(
        view: ServicePaymentContract.ServicePaymentView,
        router: ServicePaymentContract.ServicePaymentRouter,
        interactor: ServicePaymentContract.ServicePaymentInteractor,
        private val paymentSettings: IPaymentSettings?,
        private val serviceDataManager: ServiceDataManager) : BasePresenter<ServicePaymentContract.ServicePaymentView, ServicePaymentContract.ServicePaymentRouter, ServicePaymentContract.ServicePaymentInteractor>(view, router, interactor),
        ServicePaymentContract.ServicePaymentPresenter {

    private var selectedService: IService? = null

    override fun onCreate() {
        super.onCreate()
        mView.initView()
        mInteractor.init()
    }

    override fun getServiceId(): String? = mView.getServiceId()

    override fun onServiceLoaded(service: IService) {
        this.selectedService = service
        mView.showService(service)
        // The button is enabled only when settings exist and deviceWithEMIPaymentMethods is
        // non-null, at least one of its five method flags is true, and the service price is
        // payable.
        val isPayButtonEnabled = paymentSettings?.deviceWithEMIPaymentMethods != null
                && (paymentSettings.deviceWithEMIPaymentMethods.isBarcodeEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isPayByLinkEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isBraintreeEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isBankTransferEnabled
                || paymentSettings.deviceWithEMIPaymentMethods.isGooglePayEnabled)

        // A null service, price or isPayable counts as not payable.
        mView.setPayButtonEnabled(isPayButtonEnabled && selectedService?.productPrice?.isPayable ?: false)
    }

    override fun navigateToPayment() {
        mRouter.openPayment(selectedService)
    }

    /**
     * Builds the load composer with the view context, the io scheduler and an Action.CloseHost
     * link, then casts it to RequestComposer<IService>.
     */
    override fun loadService(): RequestComposer<IService> {
        NetworkErrorComposerFactory.getInstance()
        return NetworkErrorComposerFactory.create<IService>(
                mView.viewContext,
                null,
                Schedulers.io(),
                ActionLink("Action.CloseHost"),
                true
        ) as RequestComposer<IService>
    }

    override fun getAssetLabel(serviceId: String): String {
        return serviceDataManager.getAssetLabel(serviceId)
    }

    /**
     * Returns null unless e is a RetrofitException with an error response. A null or empty message
     * then yields "", so callers can tell a missing response (null) from a response without a
     * message ("").
     */
    override fun getErrorMessage(e: Throwable): String? {
        return if (e is RetrofitException && e.errorResponse != null) {
            if (e.errorResponse?.message.isNullOrEmpty()) "" else e.errorResponse?.message
        } else null
    }
}
