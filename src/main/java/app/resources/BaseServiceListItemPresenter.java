/*
 * Drives one service row in a list: bind takes a ServiceItem, registers a ServiceMeta for it with
 * the repository, requests a load when the item has no cache, and shows loading, error or done.
 * Later updates arrive through processChange, which compares the item's state with stateCache,
 * keyed by asset id, so a state is rendered only when it differs from the one last recorded.
 * stateCache is the shared record that bind, processChange, retry and retryIfError all read or
 * write. The same presenter also loads the row image, maps notifications to colours and badges,
 * and routes to the details screen.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.core.data.entity.Scene;
import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.NotificationType;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;
import com.meldalio.oneapp.serviceinterface.data.ServiceState;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter for {@linkplain ServiceListItemContract.ServiceListItemView }
 */
@SuppressWarnings("unchecked")
public abstract class BaseServiceListItemPresenter<V extends ServiceListItemContract.ServiceListItemView, R
        extends ServiceListItemContract.ServiceListItemRouter, I> extends BasePresenter<V, R, I>
        implements ServiceListItemContract.ServiceListItemPresenter {

    /**
     * Only read and disposed here; unsubscribe sets it back to null after disposing it.
     */
    protected Disposable disposable;
    /**
     * Item from the latest full bind or processChange; openDetails does nothing while it is null.
     */
    protected ServiceItem serviceItem;

    public LanguageService loadUseCase;
    protected NameFormatter refreshUseCase;
    protected CacheStore subscribeUseCase;

    protected ServiceMetaRepository serviceMetaRepository;
    protected ServiceStateCache stateCache;

    /**
     * Meta registered with the repository in bind; retryIfError reloads it and onDestroy removes
     * it.
     */
    public ServiceMeta serviceMeta;
    /**
     * Asset id captured in bind, null when the item has no asset; it keys retryIfError's cache
     * lookup and gates removal in onDestroy.
     */
    private String assetId;

    public BaseServiceListItemPresenter(V serviceListItemView, R router, LanguageService loadUseCase,
                                        NameFormatter refreshUseCase, CacheStore subscribeUseCase,
                                        ServiceMetaRepository serviceMetaRepository,
                                        ServiceStateCache stateCache) {
        super(serviceListItemView, router);

        this.loadUseCase = loadUseCase;
        this.refreshUseCase = refreshUseCase;
        this.subscribeUseCase = subscribeUseCase;
        this.serviceMetaRepository = serviceMetaRepository;
        this.stateCache = stateCache;
    }


    /**
     * @see ServiceListItemContract.ServiceListItemPresenter#bind(ServiceItem)
     */
    @Override
    public final void bind(ServiceItem serviceItem) {
        Tracer.beginSection("BaseServiceListItemPresenter::bind");

        // A loadingState of LOADING, which is a separate field from state, only marks the view and
        // returns before any field, meta or cache entry is set, so the row is registered only by a
        // later bind.
        if (serviceItem.loadingState == ServiceState.LOADING) {
            mView.setLoading(true);
            Tracer.endSection();
            return;
        }

        ErrorLogger.log("Service bind: " + serviceItem.state + " " + (serviceItem.asset != null ? serviceItem.asset.getId() : null));

        this.serviceItem = serviceItem;
        this.assetId = serviceItem.asset != null ? serviceItem.asset.getId() : null;

        mView.bindServiceItem(serviceItem);

        ServicePlacement servicePlacement = serviceItem.placement == null ?
                ServicePlacement.DASHBOARD_PRIMARY :
                serviceItem.placement;

        serviceMeta = new ServiceMeta(serviceItem.asset != null ? serviceItem.asset.getId() : null,
                                      getPriority(), servicePlacement);
        serviceMeta.setServiceItem(serviceItem);
        // Every fully bound item is registered, whether or not a load follows.
        serviceMetaRepository.add(serviceMeta);
        // With no cache the item is forced into LOADING and a load is requested, so the branch
        // below shows the loading state.
        if (serviceItem.cache == null) {
            serviceItem.state = ServiceState.LOADING;
            serviceMetaRepository.load(serviceMeta);
        }

        if (serviceItem.state == ServiceState.LOADING) {
            mView.showLoading(false, serviceItem);
        } else if (serviceItem.state == ServiceState.ERROR) {
            mView.showError(false, serviceItem);
        } else if (serviceItem.state == ServiceState.DONE) {
            onServiceDone(serviceItem);
        }
        // Recording the rendered state lets processChange skip a later update whose state matches
        // what bind already showed.
        stateCache.put(serviceItem.asset != null ? serviceItem.asset.getId() : null, serviceItem.state);
        Tracer.endSection();
    }


    /***
     * @see ServiceListItemContract.ServiceListItemPresenter#processChange(Boolean, ServiceMeta)
     */
    @Override
    public final void processChange(Boolean animate, ServiceMeta sourceMeta) {
        Tracer.beginSection("BaseServiceListItemPresenter::processChange");
        ServiceItem item = (ServiceItem) sourceMeta.getServiceItem();
        if (item == null) { Tracer.endSection(); return; }

        this.serviceItem = item;
        // containsKey is checked first so an absent key gives null, which the check below treats
        // as a change.
        ServiceState cachedState = stateCache.states.containsKey(item.asset != null ? item.asset.getId() : null)
                ? stateCache.states.get(item.asset != null ? item.asset.getId() : null)
                : null;

        // A pending value in phase 1 goes to onPendingChange, then the value is cleared and the
        // phase ends at 0; the state comparison is skipped for this call.
        if (item.pending.value != null && item.pending.phase == 1) {
            onPendingChange(animate, item);
            item.pending.phase = item.pending.value == null ? 0 : 1;
            item.pending.value = null;
            item.pending.phase = 0;
            Tracer.endSection();
            return;
        }

        // Only a new or changed state is stored and rendered, so DONE followed by another DONE
        // renders once.
        if (cachedState == null || (cachedState != item.state)) {
            stateCache.put(item.asset != null ? item.asset.getId() : null, item.state);
            if (item.state == ServiceState.LOADING) {
                mView.showLoading(animate, item);
            } else if (item.state == ServiceState.ERROR) {
                mView.showError(animate, item);
            } else if (item.state == ServiceState.DONE) {
                onServiceDone(animate, item);
            }
        }

        Tracer.endSection();
    }


    /**
     * @see ServiceListItemContract.ServiceListItemPresenter#loadImage(ContactService.ImageSource)
     */
    @Override
    public final void loadImage(ContactService.ImageSource imageSource) {

        // A source with no observable clears the image at once instead of subscribing.
        if (imageSource.getObservable() == null) {
            mView.showBitmap(null);
            return;
        }

        // The bitmap is fetched on the io scheduler, prepared for drawing and shown on the main
        // thread, and any error clears the image; the subscription is added to
        // mCompositeDisposable rather than kept in disposable.
        mCompositeDisposable.add(imageSource.getObservable()
                                         .subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .doOnNext(PrepareBitmapConsumer.INSTANCE)
                                         .subscribe(new ShowBitmapConsumer(this),
                                                    new ClearBitmapConsumer(this)));
    }


    /**
     * @see ServiceListItemContract.ServiceListItemPresenter#retryIfError()
     */
    @Override
    public final void retryIfError() {
        // Reloads only when the cache holds ERROR for this asset; the cached state itself is not
        // changed here.
        if (stateCache.states.containsKey(assetId) &&
                stateCache.states.get(assetId) == ServiceState.ERROR) {
            serviceMetaRepository.load(serviceMeta);
        }
    }

    /**
     * An item that failed loads its service again and shows it loading meanwhile.
     */
    public void retry() {
        // The asset id comes from the current item, not the field set in bind, and the failure
        // check is taken before retryIfError runs.
        String assetId = serviceItem != null && serviceItem.asset != null ? serviceItem.asset.getId() : null;
        boolean failed = stateCache.states.get(assetId) == ServiceState.ERROR;
        retryIfError();
        // Only after a recorded error are the item and the cache both set to LOADING and the view
        // shown loading with animation.
        if (failed) {
            serviceItem.state = ServiceState.LOADING;
            stateCache.put(assetId, ServiceState.LOADING);
            mView.showLoading(true, serviceItem);
        }
    }


    /**
     * @see ServiceListItemContract.ServiceListItemPresenter#unsubscribe()
     */
    @Override
    public final void unsubscribe() {
        // Disposing only while still active and then clearing the field means a second call does
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * @see ServiceListItemContract.ServiceListItemPresenter#openDetails(boolean)
     */
    @Override
    public final void openDetails(boolean animate) {
        // Nothing has been bound yet, so there is no item to open.
        if (serviceItem == null) {
            return;
        }

        mView.getScenes();
        TransitionPair<View, String>[] transitionPairs = new TransitionPair[mView.getScenes().size()];
        mView.getScenes();

        // Each scene's view is paired with its transition name at the same index, and the router
        // gets the pairs in scene order.
        for (int i = 0; i < mView.getScenes().size(); i++) {
            Scene scene = (Scene) mView.getScenes().get(i);
            View sceneView = scene.getView();
            String transitionId = scene.getTransitionName();
            transitionPairs[i] = new TransitionPair(sceneView, transitionId);
        }

        mRouter.openDetails(serviceItem, transitionPairs, animate);
    }


    @Override
    public final boolean isFreeAddon(IServiceNotification serviceNotification) {
        // True only for a non-null notification whose type is FREE_ADDON.
        return serviceNotification != null &&
                serviceNotification.notificationType() != null &&
                serviceNotification.notificationType() == NotificationType.FREE_ADDON;
    }


    @Override
    public final Integer getNotificationBadge(IServiceNotification serviceNotification) {
        boolean hasAddonBadge = serviceNotification != null &&
                serviceNotification.notificationType() != null &&
                serviceNotification.notificationType() == NotificationType.FREE_ADDON;
        return hasAddonBadge ? Resources2.DimenRes.BADGE_ID : Resources2.DimenRes.BADGE_ID;
    }


    @Override
    public final ServiceListItemContract.ServiceColor getNotificationColor(IServiceNotification serviceNotification) {
        // A null notification or type gives NONE, each listed type maps to a fixed colour and any
        // other type also gives NONE; for example SUSPENDED_SERVICE gives GRAY.
        if (serviceNotification != null && serviceNotification.notificationType() != null) {
            switch (Objects.requireNonNull(serviceNotification.notificationType())) {
                case WARNING:
                case SERVICE_OUTAGE:
                case ERROR:
                case HGW_PAUSED:
                case TAURUS_SCHEDULED_FOR_FREEZE:
                    return ServiceListItemContract.ServiceColor.MANGO;
                case SUSPENDED_SERVICE:
                case TAURUS_FROZEN:
                case TAURUS_SUSPENDED:
                    return ServiceListItemContract.ServiceColor.GRAY;
                case FREE_ADDON:
                case UPSELL:
                    return ServiceListItemContract.ServiceColor.MAGENTA;
                case TAURUS_BEING_DELIVERED:
                case CONFIRM_TARIFF:
                    return ServiceListItemContract.ServiceColor.BLUE;

                default:
                    return ServiceListItemContract.ServiceColor.NONE;
            }
        }
        return ServiceListItemContract.ServiceColor.NONE;
    }


    @Override
    public void onDestroy() {
        // The meta is removed only when bind set both it and an asset id; unsubscribe then runs
        // before the base teardown.
        if (serviceMeta != null && assetId != null) {
            serviceMetaRepository.remove(serviceMeta);
        }
        unsubscribe();
        super.onDestroy();
    }

}
