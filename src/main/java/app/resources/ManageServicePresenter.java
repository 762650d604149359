/*
 * Presents one service's detail screen. loadData fetches the service's details,
 * onValueAddedServiceToggled switches one value-added service, and loadAmount finds the service's
 * daily cost. Each call runs on the io scheduler, reports on the main thread and is added to the
 * presenter's disposables. A failed switch gives the view a VasItemRefreshListener that holds this
 * presenter, and refresh reloads the details. serviceId is fixed at construction and selects both
 * the details and the matching cost entry.
 */
package app.resources;

import com.meldalio.oneapp.service.data.ServiceDataManager;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a service's details with its value-added services; a failed load shows the error, from
 * which the user tries again. A value-added service switched is shown in the state the server
 * answers; a refused switch shows it in its old state, with the action that loads the screen again.
 */
public class ManageServicePresenter extends BasePresenter<ManageServiceContract.ManageServiceView, Object, Object>
        implements ManageServiceContract.ManageServicePresenter {
    private final ServiceDataManager serviceDataManager;
    private final String serviceId;

    public ManageServicePresenter(ManageServiceContract.ManageServiceView view, ServiceDataManager serviceDataManager,
                                      String serviceId) {
        super(view);
        this.serviceDataManager = serviceDataManager;
        this.serviceId = serviceId;
    }

    @Override
    public void loadData() {
        // The error is hidden and the spinner shown before every load, so a retry after a failure
        // starts from a clean screen.
        mView.showError(false);
        mView.setLoading(true);
        mCompositeDisposable.add(serviceDataManager.getProductDetails(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> {
                    mView.setLoading(false);
                    mView.showProduct(product);
                }, error -> {
                    Logger3.log("ManageServicePresenter :: load failed " + error);
                    mView.setLoading(false);
                    mView.showError(true);
                }));
    }

    @Override
    public void onValueAddedServiceToggled(ValueAddedService valueAddedService, boolean active) {
        ValueAddedService.State state = active ? ValueAddedService.State.ACTIVE : ValueAddedService.State.INACTIVE;
        // A toggle to the state the service already has sends nothing.
        if (state == valueAddedService.getState()) {
            return;
        }
        mCompositeDisposable.add(serviceDataManager.setValueAddedServiceState(valueAddedService.getId(), state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showValueAddedService, error -> {
                    Logger3.log("ManageServicePresenter :: switch failed " + error);
                    // The view gets the service object as it was passed in, still in its old
                    // state.
                    mView.showValueAddedServiceFailed(valueAddedService, new VasItemRefreshListener(this));
                }));
    }

    @Override
    public void loadAmount() {
        mCompositeDisposable.add(serviceDataManager.getExtraData(serviceDataManager.getSelectedProfile().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(extras -> {
                    Float amount = null;
                    for (ExtraData extra : extras) {
                        // Each matching entry that has a cost overwrites the one before, so the
                        // last entry wins, and null is shown when none matches. For example, two
                        // entries for this id costing 1 and 2 show 2.
                        if (serviceId.equals(extra.getProductId()) && extra.getDailyCost() != null) {
                            amount = Float.valueOf(extra.getDailyCost().getAmount());
                        }
                    }
                    mView.showAmount(amount);
                }, error -> Logger3.log("ManageServicePresenter :: daily cost failed " + error)));
    }

    /** Loads the whole screen again. */
    public void refresh() {
        loadData();
    }
}
