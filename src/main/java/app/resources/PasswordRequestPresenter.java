/*
 * Runs the password screen's background work: it encrypts and sends a new password and reloads the
 * profile lists, then reports each outcome to the attached
 * ProfilePasswordContract.PasswordPresenter. Each request is subscribed on the io scheduler and
 * observed on the Android main thread, and its Disposable is kept in the inherited
 * mCompositeDisposable, so callbacks reach the presenter on the UI thread and are cleared with the
 * other subscriptions. Results come back through small callback classes that call the static on*
 * methods here, and those methods forward to mPresenter. mPresenter is read directly in
 * reloadProfiles and again whenever a callback fires.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.request.SetPasswordRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class PasswordRequestPresenter extends BaseInteractor<ProfilePasswordContract.PasswordPresenter> implements ProfilePasswordContract.PasswordInteractor {
    /**
     * Encrypts the plain password before it goes into the request; Objects.requireNonNull in
     * changePassword throws NullPointerException if this is null.
     */
    protected final AnalyticsConfig passwordEncryptor;
    /**
     * Provides the Completable that sends the set-password request.
     */
    protected final AuthPresenter pinService;
    /**
     * Loads the profile lists from the presenter's stream in reloadProfiles.
     */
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
            // The request carries only the encrypted text, not the raw password.
            passwordRequest.setPassword(Objects.requireNonNull(this.passwordEncryptor).encrypt(password, Boolean.FALSE));
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            // A crypto failure is reported through onPasswordSetFailed, the same path a failed
            // request takes, and the return means nothing is sent.
            e.printStackTrace();
            onPasswordSetFailed(this, e);
            return;
        }

        // The Disposable goes into the inherited composite, so the in-flight request is disposed
        // together with the interactor's other subscriptions.
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Completable request = this.pinService.setPassword(passwordRequest);
        // subscribeOn(background) followed by observeOn(main thread), with the assembly hooks applied
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // The service call is subscribed on the io scheduler, so its work runs off the main
        // thread.
        Completable subscribedOn = new CompletableSubscribeOn(request, backgroundScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnCompletableAssembly();
        Completable hookedSubscribedOn = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Completable) subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // Completion and errors are delivered on the main thread because both callbacks reach the
        // view through the presenter.
        Completable observedOn = new CompletableObserveOn(hookedSubscribedOn, mainScheduler);
        Function observeOnHook = RxJavaPlugins.getOnCompletableAssembly();
        // Success runs PinDeleteAction, which closes the screen through onPasswordSet; failure
        // runs PasswordErrorConsumer, which shows the error.
        compositeDisposable.add((observeOnHook != null ? RxJavaPlugins.onAssembly((Completable) observedOn) : observedOn)
                .subscribe(
                        new PinDeleteAction(this),
                        new PasswordErrorConsumer(this)));
    }

    @Override
    public void reloadProfiles() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // The presenter's profiles stream is loaded with true as the second argument;
        // PasswordResultConsumer casts each emitted value to AssetSource.AssetLists.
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
        // Observable.bufferSize() is the library's default buffer size; verifyPositive throws
        // IllegalArgumentException if it is zero or negative.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError set to false, an error is delivered as soon as it reaches the main
        // thread, ahead of any items still queued.
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, mainScheduler, false, bufferSize);
        Function observeOnHook = RxJavaPlugins.getOnObservableAssembly();
        // Each loaded list goes to onProfilesLoaded. Errors are only logged by
        // PasswordErrorLogger, and the presenter is not told about them.
        compositeDisposable.add((observeOnHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
                .subscribe(
                        new PasswordResultConsumer(this),
                        PasswordErrorLogger.INSTANCE,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));

    }

    /**
     * Success path of changePassword: the presenter's onClose, which in ProfilePasswordPresenter
     * reloads the profiles.
     */
    static void onPasswordSet(PasswordRequestPresenter interactor) {
        interactor.mPresenter.onClose();
    }

    /**
     * Shared by the crypto failure in changePassword and by the request's error callback.
     */
    static void onPasswordSetFailed(PasswordRequestPresenter interactor, Throwable e) {
        interactor.mPresenter.showError(e);
    }

    /**
     * Forwards each loaded AssetLists so that the presenter can choose the next route.
     */
    static void onProfilesLoaded(PasswordRequestPresenter interactor, AssetSource.AssetLists profiles) {
        interactor.mPresenter.onProfilesLoaded(profiles);
    }
}
