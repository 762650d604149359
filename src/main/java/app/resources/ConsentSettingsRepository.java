package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.ConsentGroup;

import dagger.Lazy;

import java.util.List;

/**
 * The type Consent settings repository.
 */
public class ConsentSettingsRepository implements AssetSource {

    /**
     * The Consent list subject.
     */
    final EventSubject<StreamData<List<ServiceItem2>>> consentListSubject = EventSubject.create();

    /**
     * The Consent group subject.
     */
    public final EventSubject<StreamData<List<ConsentGroup>>> consentGroupsSubject = EventSubject.create();

    /**
     * The Selected index.
     */
    public final ValueSubject<Integer> selectedIndex = ValueSubject.withDefault(-1);

    /**
     * Lazy, so the constructor never resolves the ConsentRepository; the first get() happens
     * inside a sync subscriber.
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
     * Builds the pipeline: privacy and, optionally, notification consent streams are combined,
     * passed through the caller's composer, reduced to complete successful results, unwrapped and
     * delivered on the main thread.
     */
    @Override
    public final Observable3<AssetSource.AssetLists> loadAssets(final ConsentStream<StreamData<AssetSource.AssetLists>> composator,
                                                                final boolean requestNotifications) {
        // privacy consents, filtered by stream key and subscribed on a background scheduler
        Observable3 privacyStream = Observable3.merge(
                consentListSubject,
                Observable3.create(
                        new PrivacyConsentSyncOnSubscribe(
                                this)));
        PrivacyStreamFilter privacyFilter = PrivacyStreamFilter.INSTANCE;
        ObjectChecks.requireNonNull(privacyFilter, "predicate is null");
        Observable3 filteredPrivacy = new FilterObservable<>(privacyStream, privacyFilter);
        // Each operator is offered to the assembly hook when one is installed; when none is
        // installed, the operator is used directly.
        Function privacyFilterHook = PluginHooks.onObservableAssembly;
        Observable3 hookedPrivacy = privacyFilterHook != null
                ? (Observable3) PluginHooks.apply(privacyFilterHook, filteredPrivacy)
                : filteredPrivacy;
        TaskScheduler privacyScheduler = WorkerSchedulers.background();
        ObjectChecks.requireNonNull(privacyScheduler, "scheduler is null");
        // Subscribing to the privacy stream, and so running its sync, happens on a background
        // worker rather than the caller's thread.
        Observable3 observable = new SubscribeOnObservable<>(hookedPrivacy, privacyScheduler);
        Function privacySchedulerHook = PluginHooks.onObservableAssembly;
        if (privacySchedulerHook != null) {
            observable = (Observable3) PluginHooks.apply(privacySchedulerHook, observable);
        }
        Observable3 result;
        // Without notifications, a one-shot fresh empty list still feeds combine's second input,
        // so that payload is non-null.
        if (requestNotifications) {
            // Shares consentListSubject with the privacy stream; the key filter below keeps only
            // "notification" items.
            Observable3 notificationStream = Observable3.merge(
                    consentListSubject,
                    Observable3.create(
                            new NotificationConsentSyncOnSubscribe(
                                    this)));
            NotificationStreamFilter notificationFilter = NotificationStreamFilter.INSTANCE;
            ObjectChecks.requireNonNull(notificationFilter, "predicate is null");
            Observable3 filteredNotification = new FilterObservable<>(notificationStream, notificationFilter);
            Function notificationFilterHook = PluginHooks.onObservableAssembly;
            Observable3 hookedNotification = notificationFilterHook != null
                    ? (Observable3) PluginHooks.apply(notificationFilterHook, filteredNotification)
                    : filteredNotification;
            TaskScheduler notificationScheduler = WorkerSchedulers.background();
            ObjectChecks.requireNonNull(notificationScheduler, "scheduler is null");
            result = new SubscribeOnObservable<>(hookedNotification, notificationScheduler);
            Function notificationSchedulerHook = PluginHooks.onObservableAssembly;
            if (notificationSchedulerHook != null) {
                result = (Observable3) PluginHooks.apply(notificationSchedulerHook, result);
            }
        } else {
            result = Observable3.fromCallable(EmptyConsentStreamCallable.INSTANCE);
        }
        // Error precedence between the two inputs is decided in ConsentStreamCombiner, with
        // privacy first.
        Observable3 combined = Observable3.combine(
                observable,
                result,
                ConsentStreamCombiner.INSTANCE);
        // The composer must be non-null; it runs before the success filter, so it also sees error
        // items.
        Observable3 composed = Observable3.wrap(
                ((StreamTransformer<StreamData<AssetSource.AssetLists>, StreamData<AssetSource.AssetLists>>)
                        ObjectChecks.requireNonNull(composator, "composer is null"))
                        .apply(combined));
        LoadedConsentsFilter loadedFilter = LoadedConsentsFilter.INSTANCE;
        ObjectChecks.requireNonNull(loadedFilter, "predicate is null");
        // Items that are not SUCCESS, or that lack either list, are dropped here rather than
        // passed on.
        Observable3 filtered = new FilterObservable<>(composed, loadedFilter);
        Function loadedFilterHook = PluginHooks.onObservableAssembly;
        Observable3 hookedFiltered = loadedFilterHook != null
                ? (Observable3) PluginHooks.apply(loadedFilterHook, filtered)
                : filtered;
        StreamDataUnwrapper unwrapper = StreamDataUnwrapper.INSTANCE;
        ObjectChecks.requireNonNull(unwrapper, "mapper is null");
        Observable3 mapped = new MapObservable<>(hookedFiltered, unwrapper);
        Function mapHook = PluginHooks.onObservableAssembly;
        Observable3 hookedMapped = mapHook != null
                ? (Observable3) PluginHooks.apply(mapHook, mapped)
                : mapped;
        TaskScheduler mainScheduler = MainThreadScheduler.get();
        int bufferSize = Observable3.bufferSize();
        ObjectChecks.requireNonNull(mainScheduler, "scheduler is null");
        // Rejects a non-positive buffer size before the observe-on operator is built.
        ObjectChecks.verifyPositive(bufferSize, "bufferSize");
        // Only this final stage switches to the main thread; the syncs above run on background
        // workers.
        ObserveOnObservable observed = new ObserveOnObservable<>(hookedMapped, mainScheduler, bufferSize);
        Function observeHook = PluginHooks.onObservableAssembly;
        if (observeHook != null) {
            return (Observable3) PluginHooks.apply(observeHook, observed);
        }
        return observed;
    }
}
