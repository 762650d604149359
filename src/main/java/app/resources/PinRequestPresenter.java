package app.resources;

import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

/**
 * Interactor for the PIN screen. It sends change and delete requests and reloads profiles, and
 * reports every result back to mPresenter on the main thread.
 */
public final class PinRequestPresenter extends BaseInteractor<ProfilePinContract.PinPresenter> implements ProfilePinContract.PinInteractor {
    protected final AuthPresenter pinService;
    protected final AssetSource profileRepository;

    public PinRequestPresenter(AuthPresenter authPresenter, AssetSource cache) {
        this.pinService = authPresenter;
        this.profileRepository = cache;
    }

    @Override
    public void changePin(String pin) {
        UpdatePinRequest pinRequest = new UpdatePinRequest();

        try {
            pinRequest.setProfileId(this.pinService.getProfileId());
        } catch (TokenRefreshException e) {
            e.printStackTrace();
        }

        pinRequest.setProfilePIN(pin);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Completable request = this.pinService.changePin(pinRequest);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = ErrorBehaviour.getScheduler();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // Subscribing on the background scheduler keeps the request off the main thread. Observing
        // on the main scheduler lets the callbacks touch the view.
        Completable subscribedOn = new CompletableSubscribeOn(request, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.onCompletableAssembly;
        Completable hookedSubscribedOn = subscribeOnHook != null ? (Completable) RxJavaPlugins.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler mainScheduler = MainThreadScheduler.get();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Completable observedOn = new CompletableObserveOn(hookedSubscribedOn, mainScheduler);
        Function observeOnHook = RxJavaPlugins.onCompletableAssembly;
        // Tracked in mCompositeDisposable so this call is disposed together with the interactor's
        // other subscriptions. Success goes to onPinChanged and failure to onPinChangeFailed.
        compositeDisposable.add(
                (observeOnHook != null ? (Completable) RxJavaPlugins.apply(observeOnHook, observedOn) : observedOn)
                        .subscribe(
                                new PinCompleteAction(this),
                                new PinErrorConsumer(this)));
    }

    @Override
    public void deletePin() {
        UpdatePinRequest pinUpdateRequest = new UpdatePinRequest();

        try {
            pinUpdateRequest.setProfileId(this.pinService.getProfileId());
        } catch (TokenRefreshException e) {
            e.printStackTrace();
        }

        // The delete request carries the profile id and the "delete" action but no PIN, and it
        // goes through sendRequest rather than changePin.
        pinUpdateRequest.setAction("delete");
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Completable request = this.pinService.sendRequest(pinUpdateRequest);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = ErrorBehaviour.getScheduler();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Completable subscribedOn = new CompletableSubscribeOn(request, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.onCompletableAssembly;
        Completable hookedSubscribedOn = subscribeOnHook != null ? (Completable) RxJavaPlugins.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler mainScheduler = MainThreadScheduler.get();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Completable observedOn = new CompletableObserveOn(hookedSubscribedOn, mainScheduler);
        Function observeOnHook = RxJavaPlugins.onCompletableAssembly;
        Completable hookedObservedOn = observeOnHook != null ? (Completable) RxJavaPlugins.apply(observeOnHook, observedOn) : observedOn;
        // doOnError(...) expressed through the full lifecycle callbacks
        PinDeleteErrorConsumer errorConsumer = new PinDeleteErrorConsumer(this);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action onComplete = Functions.EMPTY_ACTION;
        Action onAfterTerminate = Functions.EMPTY_ACTION;
        // The error consumer runs only as a side effect. The error itself still flows on into the
        // presenter's transformer.
        Completable withErrorHandler = hookedObservedOn.doOnLifecycle(onSubscribe, errorConsumer, onComplete, onComplete, onAfterTerminate, onAfterTerminate);
        // The whole chain is wrapped by getTransformer. A null transformer throws here before
        // anything is subscribed. Success closes through onPinDeleted.
        compositeDisposable.add(Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getTransformer(), "transformer is null")).apply(withErrorHandler))
                .subscribe(new ProfilePinDeleteAction(this)));
    }

    @Override
    public void reloadProfiles() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Observable profiles = this.profileRepository.loadAssets(this.mPresenter.getProfilesStream(), true);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = ErrorBehaviour.getScheduler();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // This is the same thread switch as in changePin, so loaded profiles reach the presenter
        // on the main thread.
        Observable subscribedOn = new ObservableSubscribeOn<>(profiles, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.onObservableAssembly;
        Observable hookedSubscribedOn = subscribeOnHook != null ? (Observable) RxJavaPlugins.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler mainScheduler = MainThreadScheduler.get();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // bufferSize is the library default (128 unless overridden). observeOn rejects zero or
        // less.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, mainScheduler, bufferSize);
        Function observeOnHook = RxJavaPlugins.onObservableAssembly;
        // Load failures are only logged through RxErrorLogger. The presenter is not told, so
        // progress is not hidden by this path.
        compositeDisposable
                .add(
                        (observeOnHook != null ? (Observable) RxJavaPlugins.apply(observeOnHook, observedOn) : observedOn)
                                .subscribe(
                                        new ProfilesLoadedConsumer(this),
                                        RxErrorLogger.INSTANCE,
                                        Functions.EMPTY_ACTION,
                                        Functions.emptyConsumer()));

    }

    /**
     * Static bridges that let the separate callback classes reach the protected mPresenter.
     */
    static void hidePresenterLoading(PinRequestPresenter interactor) {
        interactor.mPresenter.hideLoading();
    }

    static void onPinDeleted(PinRequestPresenter interactor) {
        interactor.mPresenter.onClose();
    }

    /**
     * A successful change is reported through the presenter's onCancel, not onClose.
     */
    static void onPinChanged(PinRequestPresenter interactor) {
        interactor.mPresenter.onCancel();
    }

    static void onPinChangeFailed(PinRequestPresenter interactor, Throwable e) {
        interactor.mPresenter.showError(e);
    }

    static void onProfilesLoaded(PinRequestPresenter interactor, AssetSource.AssetLists profiles) {
        interactor.mPresenter.onProfilesLoaded(profiles);
    }

}
