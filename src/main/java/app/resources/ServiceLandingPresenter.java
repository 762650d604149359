/*
 * Builds the overview tab from the profile its interactor delivers: the first service becomes the
 * primary card and every later one a secondary row, any B2B admin service adds the company
 * overview, and the whole asset list goes to the campaigns section. The rows are shown only after
 * the profile's extra data has been fetched on the io scheduler and indexed by product id. start
 * must be called to begin following the profile, and onDestroy stops the interactor before the
 * base cleanup.
 */
package app.resources;

import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.service.data.ServiceDataManager;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The overview tab's presenter: its stream presenter follows the selected profile; once it is
 * loaded, the profile's first service is the primary card and the others are secondary rows,
 * each with its extra data (dashboard/extraData); a business profile's admin gets the company
 * overview, and a service in a campaign its benefits or Magenta offer.
 */
public class ServiceLandingPresenter extends BasePresenter<ServiceLandingFragment, Object, StreamDataPresenter>
        implements MvpPresenter, StreamDataContract.View {
    private final ServiceDataManager serviceDataManager;

    public ServiceLandingPresenter(ServiceLandingFragment view, StreamDataPresenter interactor,
                                   ServiceDataManager serviceDataManager) {
        super(view, null, interactor);
        this.serviceDataManager = serviceDataManager;
    }

    public void start() {
        mInteractor.init();
    }

    @Override
    public void setLoading(boolean loading) {
        mView.showLoading(loading);
    }

    @Override
    public void showData(Object data) {
        // The interactor hands the data over untyped; it must be a Profile or the cast throws.
        Profile profile = (Profile) data;
        List<ServiceItem> primary = new ArrayList<>();
        List<ServiceItem> secondary = new ArrayList<>();
        boolean business = false;
        // A null asset list leaves both lists empty and business false, and the campaigns section
        // then gets an empty list.
        if (profile.getManageableAssets() != null) {
            for (ManageableAsset asset : profile.getManageableAssets()) {
                business |= asset.isB2BAdmin();
                ServiceItem item = new ServiceItem();
                item.asset = asset;
                // The first asset finds primary empty, so with assets A, B, C the result is A as
                // primary and B, C as secondary; primary never holds more than one item.
                item.placement = primary.isEmpty() ? ServicePlacement.DASHBOARD_PRIMARY : ServicePlacement.DASHBOARD_SECONDARY;
                (primary.isEmpty() ? primary : secondary).add(item);
            }
        }
        if (business) {
            mView.showCompanyOverview();
        }
        mView.showCampaigns(profile.getManageableAssets() != null ? profile.getManageableAssets() : Collections.emptyList());
        // A failed extra data fetch becomes an empty list, so the services are still shown, only
        // without extras.
        mCompositeDisposable.add(serviceDataManager.getExtraData(profile.getId())
                .onErrorReturnItem(Collections.emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(extras -> {
                    Map<String, ExtraData> byService = new HashMap<>();
                    for (ExtraData extra : extras) {
                        // When two extras share a product id, the later one replaces the earlier.
                        byService.put(extra.getProductId(), extra);
                    }
                    mView.showServices(primary, secondary, byService);
                }));
    }

    @Override
    public void showError() {
        mView.showError();
    }

    @Override
    public void onDestroy() {
        mInteractor.destroy();
        super.onDestroy();
    }
}
