/*
 * Builds the consent asset stream. Privacy consents, and notification consents when requested, are
 * each read from the shared consentListSubject and kept by stream key. Each is merged with a sync
 * source that calls the ConsentRepository once per subscription and then only completes, so list
 * values arrive only through the subject. The two branches are paired by ConsentStreamCombiner and
 * passed through the caller's composer. Only successful loads with both lists present are kept,
 * unwrapped to AssetLists and delivered on the Android main thread. consentGroupsSubject and
 * selectedIndex are not read here.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.ConsentGroup;

import dagger.Lazy;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The type Consent settings repository.
 */
public class ConsentSettingsRepository implements AssetSource {

    /**
     * The Consent list subject.
     */
    final PublishSubject<StreamData<List<ServiceItem2>>> consentListSubject = PublishSubject.create();

    /**
     * The Consent group subject.
     */
    public final PublishSubject<StreamData<List<ConsentGroup>>> consentGroupsSubject = PublishSubject.create();

    /**
     * The Selected index.
     */
    public final BehaviorSubject<Integer> selectedIndex = BehaviorSubject.createDefault(-1);

    /**
     * Read directly by the sync on-subscribe classes; the ConsentRepository is resolved only when
     * one of them subscribes.
     */
    final Lazy<ConsentRepository> managerProvider;

    /**
     * Instantiates a new Consent settings repository.
     *
     * @param managerProvider the manager provider
     */
    public ConsentSettingsRepository(final Lazy<ConsentRepository> managerProvider) {
        this.managerProvider = managerProvider;
    }

    /**
     * Every subscription to the returned chain starts a fresh privacy sync, plus a notification
     * sync when requestNotifications is true.
     */
    @Override
    public final Observable<AssetSource.AssetLists> loadAssets(final ConsentStream<StreamData<AssetSource.AssetLists>> composator,
                                                                final boolean requestNotifications) {
        // privacy consents, filtered by stream key and subscribed on a background scheduler
        Observable privacyStream = Observable.merge(
                consentListSubject,
                Observable.create(
                        new PrivacyConsentSyncOnSubscribe(
                                this)));
        // The merge subscribes the subject before the sync source, so values pushed to the
        // PublishSubject while the sync runs are not dropped. This filter then keeps only
        // StreamData keyed "privacy".
        PrivacyStreamFilter privacyFilter = PrivacyStreamFilter.INSTANCE;
        ObjectHelper.requireNonNull(privacyFilter, "predicate is null");
        Observable filteredPrivacy = new ObservableFilter<>(privacyStream, privacyFilter);
        // Applies any global assembly hook, as the public operator methods do, so installed RxJava
        // plugins also see this hand-built operator; each later hook check does the same.
        Function privacyFilterHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedPrivacy = privacyFilterHook != null
                ? RxJavaPlugins.onAssembly((Observable) filteredPrivacy)
                : filteredPrivacy;
        // subscribeOn runs the sync call inside the on-subscribe source on an I/O thread rather
        // than the caller's thread.
        Scheduler privacyScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(privacyScheduler, "scheduler is null");
        Observable observable = new ObservableSubscribeOn<>(hookedPrivacy, privacyScheduler);
        Function privacySchedulerHook = RxJavaPlugins.getOnObservableAssembly();
        if (privacySchedulerHook != null) {
            observable = RxJavaPlugins.onAssembly((Observable) observable);
        }
        Observable result;
        if (requestNotifications) {
            Observable notificationStream = Observable.merge(
                    consentListSubject,
                    Observable.create(
                            new NotificationConsentSyncOnSubscribe(
                                    this)));
            // Same shape as the privacy branch, keeping only StreamData keyed "notification".
            NotificationStreamFilter notificationFilter = NotificationStreamFilter.INSTANCE;
            ObjectHelper.requireNonNull(notificationFilter, "predicate is null");
            Observable filteredNotification = new ObservableFilter<>(notificationStream, notificationFilter);
            Function notificationFilterHook = RxJavaPlugins.getOnObservableAssembly();
            Observable hookedNotification = notificationFilterHook != null
                    ? RxJavaPlugins.onAssembly((Observable) filteredNotification)
                    : filteredNotification;
            Scheduler notificationScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(notificationScheduler, "scheduler is null");
            result = new ObservableSubscribeOn<>(hookedNotification, notificationScheduler);
            Function notificationSchedulerHook = RxJavaPlugins.getOnObservableAssembly();
            if (notificationSchedulerHook != null) {
                result = RxJavaPlugins.onAssembly((Observable) result);
            }
        } else {
            // Without notifications, one StreamData with key "" and an empty list is emitted so
            // combineLatest still gets a second value; a privacy list [a] then gives
            // AssetLists([a], []).
            result = Observable.fromCallable(EmptyConsentStreamCallable.INSTANCE);
        }
        // Nothing is emitted until both sides have produced a value; after that each new value
        // from either side is paired with the latest from the other.
        Observable combined = Observable.combineLatest(
                observable,
                result,
                ConsentStreamCombiner.INSTANCE);
        // The composer runs before the success filter, so it still sees error values; a null
        // composer throws NullPointerException while the chain is built.
        Observable composed = Observable.wrap(
                ((ObservableTransformer<StreamData<AssetSource.AssetLists>, StreamData<AssetSource.AssetLists>>)
                        ObjectHelper.requireNonNull(composator, "composer is null"))
                        .apply(combined));
        // ERROR values and values with a null primary or secondary list are dropped here, so
        // failures never reach the subscriber as items.
        LoadedConsentsFilter loadedFilter = LoadedConsentsFilter.INSTANCE;
        ObjectHelper.requireNonNull(loadedFilter, "predicate is null");
        Observable filtered = new ObservableFilter<>(composed, loadedFilter);
        Function loadedFilterHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedFiltered = loadedFilterHook != null
                ? RxJavaPlugins.onAssembly((Observable) filtered)
                : filtered;
        StreamDataUnwrapper unwrapper = StreamDataUnwrapper.INSTANCE;
        ObjectHelper.requireNonNull(unwrapper, "mapper is null");
        Observable mapped = new ObservableMap<>(hookedFiltered, unwrapper);
        Function mapHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedMapped = mapHook != null
                ? RxJavaPlugins.onAssembly((Observable) mapped)
                : mapped;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The main-thread queue holds bufferSize items; with delayError false a terminal error is
        // delivered ahead of items still queued.
        ObservableObserveOn observed = new ObservableObserveOn<>(hookedMapped, mainScheduler, false, bufferSize);
        Function observeHook = RxJavaPlugins.getOnObservableAssembly();
        if (observeHook != null) {
            return RxJavaPlugins.onAssembly((Observable) observed);
        }
        return observed;
    }
}
