/*
 * Runs the PIN screen's background work: changing the profile PIN, deleting it and reloading the
 * profile lists, with each result reported to the attached ProfilePinContract.PinPresenter.
 * changePin and deletePin both build an UpdatePinRequest carrying the profile id from the auth
 * service. If fetching that id throws TokenRefreshException, the request is replaced by
 * Completable.error so the failure takes the normal error path. Every request is subscribed on the
 * io scheduler and observed on the Android main thread, and its Disposable is kept in the
 * inherited mCompositeDisposable. Small callback classes route results back into the static on*
 * methods, which forward to mPresenter.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.UpdatePinRequest;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class PinRequestPresenter extends BaseInteractor<ProfilePinContract.PinPresenter> implements ProfilePinContract.PinInteractor {
    /**
     * Source of the profile id and of the change and delete Completables.
     */
    protected final AuthPresenter pinService;
    /**
     * Loads the profile lists for reloadProfiles.
     */
    protected final AssetSource profileRepository;

    public PinRequestPresenter(AuthPresenter authPresenter, AssetSource cache) {
        this.pinService = authPresenter;
        this.profileRepository = cache;
    }

    @Override
    public void changePin(String pin) {
        UpdatePinRequest pinRequest = new UpdatePinRequest();
        // Holds a failure from getProfileId so the request can still be assembled and the error
        // delivered through the subscriber instead of being thrown to the caller.
        Throwable profileIdError = null;

        try {
            pinRequest.setProfileId(this.pinService.getProfileId());
        } catch (TokenRefreshException e) {
            e.printStackTrace();
            // The stack trace is printed and the error kept; setProfileId is not reached, so the
            // request has no profile id.
            profileIdError = e;
        }

        // The PIN is set even when the id lookup failed, although the request is then never sent.
        pinRequest.setProfilePIN(pin);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // When an error was recorded, Completable.error replaces the service call, so the error
        // callback receives the TokenRefreshException instead of a network result.
        Completable request = profileIdError != null ? Completable.error(profileIdError) : this.pinService.changePin(pinRequest);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // The call is subscribed on io so that it runs off the main thread.
        Completable subscribedOn = new CompletableSubscribeOn(request, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnCompletableAssembly();
        Completable hookedSubscribedOn = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Completable) subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // Results are observed on the main thread because both callbacks reach the view through
        // the presenter.
        Completable observedOn = new CompletableObserveOn(hookedSubscribedOn, mainScheduler);
        Function observeOnHook = RxJavaPlugins.getOnCompletableAssembly();
        // On completion PinCompleteAction calls onPinChanged, which triggers the presenter's
        // onCancel; on error PinErrorConsumer calls onPinChangeFailed.
        compositeDisposable.add(
                (observeOnHook != null ? RxJavaPlugins.onAssembly((Completable) observedOn) : observedOn)
                        .subscribe(
                                new PinCompleteAction(this),
                                new PinErrorConsumer(this)));
    }

    @Override
    public void deletePin() {
        UpdatePinRequest pinUpdateRequest = new UpdatePinRequest();
        Throwable profileIdError = null;

        try {
            // The profile id is fetched the same way as in changePin, and a TokenRefreshException
            // is kept for delivery instead of being thrown.
            pinUpdateRequest.setProfileId(this.pinService.getProfileId());
        } catch (TokenRefreshException e) {
            e.printStackTrace();
            profileIdError = e;
        }

        // Unlike changePin, this request carries the action "delete" and no PIN, and it is sent
        // through sendRequest.
        pinUpdateRequest.setAction("delete");
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // Same substitution as in changePin: a recorded error becomes Completable.error instead of
        // the service call.
        Completable request = profileIdError != null ? Completable.error(profileIdError) : this.pinService.sendRequest(pinUpdateRequest);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Completable subscribedOn = new CompletableSubscribeOn(request, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnCompletableAssembly();
        Completable hookedSubscribedOn = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Completable) subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Completable observedOn = new CompletableObserveOn(hookedSubscribedOn, mainScheduler);
        Function observeOnHook = RxJavaPlugins.getOnCompletableAssembly();
        Completable hookedObservedOn = observeOnHook != null ? RxJavaPlugins.onAssembly((Completable) observedOn) : observedOn;
        // doOnError(...); the real doOnLifecycle is private, and doOnError passes these same empty callbacks
        PinDeleteErrorConsumer errorConsumer = new PinDeleteErrorConsumer(this);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action onComplete = Functions.EMPTY_ACTION;
        Action onAfterTerminate = Functions.EMPTY_ACTION;
        // doOnError only observes the error and passes it on downstream; it does not consume it.
        Completable withErrorHandler = hookedObservedOn.doOnError(errorConsumer);
        // The presenter's getTransformer result is cast to CompletableTransformer and applied to
        // the whole chain, and requireNonNull throws NullPointerException if it is null. The only
        // subscriber callback is ProfilePinDeleteAction, which on success calls onPinDeleted.
        compositeDisposable.add(Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getTransformer(), "transformer is null")).apply(withErrorHandler))
                .subscribe(new ProfilePinDeleteAction(this)));
    }

    @Override
    public void reloadProfiles() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // Same loading chain as in PasswordRequestPresenter: the presenter's profiles stream is
        // loaded with true as the second argument.
        Observable profiles = this.profileRepository.loadAssets(this.mPresenter.getProfilesStream(), true);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(profiles, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedSubscribedOn = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // verifyPositive throws IllegalArgumentException if the library's default buffer size is
        // not positive.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError set to false, an error overtakes any items still queued for the main
        // thread.
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, mainScheduler, false, bufferSize);
        Function observeOnHook = RxJavaPlugins.getOnObservableAssembly();
        // Each AssetLists goes through ProfilesLoadedConsumer to onProfilesLoaded; errors are only
        // logged by RxErrorLogger.
        compositeDisposable
                .add(
                        (observeOnHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
                                .subscribe(
                                        new ProfilesLoadedConsumer(this),
                                        RxErrorLogger.INSTANCE,
                                        Functions.EMPTY_ACTION,
                                        Functions.emptyConsumer()));

    }

    /**
     * Turns off the loading indicator that ProfilePinPresenter.confirm turns on before calling
     * deletePin.
     */
    static void hidePresenterLoading(PinRequestPresenter interactor) {
        interactor.mPresenter.hideLoading();
    }

    /**
     * Success path of deletePin: the presenter's onClose resets the PIN-screen flag and reloads
     * the profiles.
     */
    static void onPinDeleted(PinRequestPresenter interactor) {
        interactor.mPresenter.onClose();
    }

    /**
     * Success path of changePin: the presenter's onCancel, which in ProfilePinPresenter resets the
     * flag and reloads the profiles, just as onClose does.
     */
    static void onPinChanged(PinRequestPresenter interactor) {
        interactor.mPresenter.onCancel();
    }

    /**
     * Error path of changePin, including the substituted TokenRefreshException.
     */
    static void onPinChangeFailed(PinRequestPresenter interactor, Throwable e) {
        interactor.mPresenter.showError(e);
    }

    /**
     * Hands each loaded AssetLists to the presenter for routing.
     */
    static void onProfilesLoaded(PinRequestPresenter interactor, AssetSource.AssetLists profiles) {
        interactor.mPresenter.onProfilesLoaded(profiles);
    }

}
