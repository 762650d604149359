package app.resources;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The company overview calls of ServiceApi: a company's usage overview, answered on the main
 * thread.
 */
public class OverviewDataSource {
    private final ServiceApi serviceApi;

    public OverviewDataSource(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    public Single<CompanyOverview> load(String companyId) {
        return serviceApi.getUsageOverview(companyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
