package app.resources;

import com.meldalio.oneapp.auth.api.request.SetPasswordRequest;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Interactor for setting a password. It encrypts the input, sends it, and reloads profiles, and
 * reports back on the main thread.
 */
public final class PasswordRequestPresenter extends BaseInteractor<ProfilePasswordContract.PasswordPresenter> implements ProfilePasswordContract.PasswordInteractor {
    protected final AnalyticsConfig passwordEncryptor;
    protected final AuthPresenter pinService;
    protected final AssetSource profileRepository;

    public PasswordRequestPresenter(AuthPresenter authPresenter, AssetSource cache, AnalyticsConfig encryptor) {
        this.pinService = authPresenter;
        this.profileRepository = cache;
        this.passwordEncryptor = encryptor;
    }

    @Override
    public void changePassword(String password) {
        SetPasswordRequest passwordRequest = new SetPasswordRequest();

        try {
            // A null passwordEncryptor throws NullPointerException, which the catch below does not
            // cover.
            passwordRequest.setPassword(Objects.requireNonNull(this.passwordEncryptor).encrypt(password, Boolean.FALSE));
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Completable request = this.pinService.setPassword(passwordRequest);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = ErrorBehaviour.getScheduler();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // The background subscription keeps the request off the main thread. The callbacks run on
        // the main thread.
        Completable subscribedOn = new CompletableSubscribeOn(request, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.onCompletableAssembly;
        Completable hookedSubscribedOn = subscribeOnHook != null ? (Completable) RxJavaPlugins.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler mainScheduler = MainThreadScheduler.get();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Completable observedOn = new CompletableObserveOn(hookedSubscribedOn, mainScheduler);
        Function observeOnHook = RxJavaPlugins.onCompletableAssembly;
        // Success goes to onPasswordSet through PinDeleteAction and failure to
        // onPasswordSetFailed.
        compositeDisposable.add((observeOnHook != null ? (Completable) RxJavaPlugins.apply(observeOnHook, observedOn) : observedOn)
                .subscribe(
                        new PinDeleteAction(this),
                        new PasswordErrorConsumer(this)));
    }

    @Override
    public void reloadProfiles() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Observable profiles = this.profileRepository.loadAssets(this.mPresenter.getProfilesStream(), true);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = ErrorBehaviour.getScheduler();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // This is the same thread switch as changePassword, so loaded profiles reach the presenter
        // on the main thread.
        Observable subscribedOn = new ObservableSubscribeOn<>(profiles, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.onObservableAssembly;
        Observable hookedSubscribedOn = subscribeOnHook != null ? (Observable) RxJavaPlugins.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler mainScheduler = MainThreadScheduler.get();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // bufferSize is the library default (128 unless overridden) and must be positive.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, mainScheduler, bufferSize);
        Function observeOnHook = RxJavaPlugins.onObservableAssembly;
        // Load failures are only logged through PasswordErrorLogger. The presenter is not called.
        compositeDisposable.add((observeOnHook != null ? (Observable) RxJavaPlugins.apply(observeOnHook, observedOn) : observedOn)
                .subscribe(
                        new PasswordResultConsumer(this),
                        PasswordErrorLogger.INSTANCE,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

    }

    /**
     * A successful set closes through the presenter's onClose, which reloads profiles.
     */
    static void onPasswordSet(PasswordRequestPresenter interactor) {
        interactor.mPresenter.onClose();
    }

    static void onPasswordSetFailed(PasswordRequestPresenter interactor, Throwable e) {
        interactor.mPresenter.showError(e);
    }

    static void onProfilesLoaded(PasswordRequestPresenter interactor, AssetSource.AssetLists profiles) {
        interactor.mPresenter.onProfilesLoaded(profiles);
    }
}
