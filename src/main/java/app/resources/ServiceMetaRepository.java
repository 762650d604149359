/*
 * Keeps a list of service metas and, per load call, fetches one meta's dashboard consumption,
 * writes the result into the meta's ServiceItem and announces the meta on changes(). Loads run on
 * io and finish on the main thread, so the item fields are written there; loads still running are
 * held in a CompositeDisposable.
 */
package app.resources;

import com.meldalio.oneapp.service.data.ServiceDataManager;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;
import com.meldalio.oneapp.serviceinterface.data.ServiceState;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The services the dashboard's list shows. Loading a meta reads its service's dashboard
 * consumption (ServiceApi dashboard/product/{id}); the item's state becomes DONE with the
 * consumption as its cache, or ERROR, and the meta is handed on through {@link #changes()}.
 */
public class ServiceMetaRepository {
    private final ServiceDataManager serviceDataManager;
    private final List<ServiceMeta> metas = new ArrayList<>();
    /**
     * A PublishSubject replays nothing, so only observers subscribed when a load finishes receive
     * that meta.
     */
    private final PublishSubject<ServiceMeta> changes = PublishSubject.create();
    private final CompositeDisposable loads = new CompositeDisposable();

    public ServiceMetaRepository(ServiceDataManager serviceDataManager) {
        this.serviceDataManager = serviceDataManager;
    }

    public void add(ServiceMeta meta) {
        metas.add(meta);
    }

    /**
     * Removes the first entry equal to meta, if any; duplicates added earlier stay.
     */
    public void remove(ServiceMeta meta) {
        metas.remove(meta);
    }

    public Observable<ServiceMeta> changes() {
        return changes;
    }

    public void load(ServiceMeta meta) {
        // The meta's service item must be a ServiceItem, or the cast throws before any load
        // starts.
        ServiceItem item = (ServiceItem) meta.getServiceItem();
        // A one-element array lets the callbacks reach the Disposable that subscribe returns only
        // after they are defined, so each finished load can remove itself from loads.
        Disposable[] load = new Disposable[1];
        load[0] = serviceDataManager.getDashboardConsumption(meta.getAssetId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumption -> {
                    loads.delete(load[0]);
                    item.cache = consumption;
                    item.state = ServiceState.DONE;
                    changes.onNext(meta);
                }, error -> {
                    loads.delete(load[0]);
                    ErrorLogger.log(error);
                    item.state = ServiceState.ERROR;
                    changes.onNext(meta);
                });
        loads.add(load[0]);
    }
}
