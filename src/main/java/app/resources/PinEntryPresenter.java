/*
 * Presenter for PIN entry that runs three repository calls as RxJava Singles. createPin,
 * loginWithPin and resetPin each set the PIN on the shared pin object, subscribe the request on
 * the io scheduler and observe it on the main thread. Each then passes the request through a
 * SingleTransformer supplied by the view and subscribes small consumer classes that update the
 * view held in mPresenter. Every subscription is added to mCompositeDisposable. The consumers read
 * this presenter's pin, pinStore and assetSource fields, so that state is shared across calls.
 */
package app.resources;

import app.resources.PinEntryContract.PinPresenter;
import app.resources.PinEntryContract.PinView;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class PinEntryPresenter extends OtpPresenter<PinView> implements PinPresenter {

    protected final AssetSource assetSource;
    protected final AccountSelection accountSelection;

    public PinEntryPresenter(AuthPresenter authPresenter, OtpSmsSource pinRepository, AuthPreferences authPreferences, AssetSource assetSource2,
            IAuthSettings settings, AccountSelection accountSelection) {
        super(authPresenter, pinRepository, authPreferences, settings);
        assetSource = assetSource2;
        this.accountSelection = accountSelection;
    }

    // Each step below wraps the previous Single and passes it through the global assembly hook, if one is set
    @Override
    public final void createPin(String pin) {
        // The pin object is shared, so a later createPin, loginWithPin or resetPin call overwrites
        // the PIN on the same object.
        this.pin.setPIN(pin);
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        Single createPin = this.pinRepository.createPin(this.pin);
        Scheduler io = Schedulers.io();
        ObjectHelper.requireNonNull(io, "scheduler is null");
        // subscribeOn moves the repository request onto the io scheduler.
        Single subscribeOnSingle = new SingleSubscribeOn(createPin, io);
        Function singleAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single doOnError = singleAssemblyHook != null ? RxJavaPlugins.onAssembly((Single) subscribeOnSingle) : subscribeOnSingle;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        // Results return to the main thread before the view-touching steps below.
        Single doOnError2 = new SingleObserveOn(doOnError, mainThread);
        Function singleAssemblyHook2 = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook2 != null) {
            doOnError2 = RxJavaPlugins.onAssembly((Single) doOnError2);
        }
        PinResetConsumer pinResetConsumer = new PinResetConsumer(this);
        ObjectHelper.requireNonNull(pinResetConsumer, "onError is null");
        // doOnError sits before the transformer and the mapper, so PinResetConsumer hides loading
        // only for errors raised up to this point, and the error still flows on to
        // LoginErrorConsumer2. A FAILURE that the mapper turns into a LoginException skips this
        // step, but LoginErrorConsumer2 hides loading for it.
        doOnError2 = new SingleDoOnError(doOnError2, pinResetConsumer);
        singleAssemblyHook2 = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook2 != null) {
            doOnError2 = RxJavaPlugins.onAssembly((Single) doOnError2);
        }
        // requireNonNull throws NullPointerException here if the view returns null.
        SingleTransformer transformer = (SingleTransformer) ObjectHelper.requireNonNull(((PinView) mPresenter).observeAccessResult(), "transformer is null");
        doOnError2 = Single.wrap(transformer.apply(doOnError2));
        Function discoverResultMapper = new DiscoverResultMapper(this);
        ObjectHelper.requireNonNull(discoverResultMapper, "mapper is null");
        // Example: ACCESS_PROFILEPIN shows profile loading in the mapper, and then
        // PinResultConsumer2 shows the profile PIN. Any non-special LoginResult loads assets, and
        // PinResultConsumer2 stores the phone number when the pin's service type is PHONE_NUMBER.
        doOnError2 = new SingleFlatMap(doOnError2, discoverResultMapper);
        singleAssemblyHook2 = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook2 != null) {
            doOnError2 = RxJavaPlugins.onAssembly((Single) doOnError2);
        }
        io = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(io, "scheduler is null");
        // This second observeOn makes the final consumers run on the main thread, whatever thread
        // the mapper's inner Single emits on.
        Single flatMap = new SingleObserveOn(doOnError2, io);
        singleAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook != null) {
            flatMap = RxJavaPlugins.onAssembly((Single) flatMap);
        }
        // A success value goes to PinResultConsumer2 and any error to LoginErrorConsumer2; the
        // Disposable is held in mCompositeDisposable.
        mCompositeDisposable.add(flatMap.subscribe(new PinResultConsumer2(this), new LoginErrorConsumer2(this)));
    }

    @Override
    public final void loginWithPin(String pin) {
        // Same pipeline shape as createPin, but without a mapper step.
        this.pin.setPIN(pin);
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        Single loginWithPin = this.pinRepository.loginWithPin(this.pin);
        Scheduler io = Schedulers.io();
        ObjectHelper.requireNonNull(io, "scheduler is null");
        Single subscribeOnSingle = new SingleSubscribeOn(loginWithPin, io);
        Function singleAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single doOnError = singleAssemblyHook != null ? RxJavaPlugins.onAssembly((Single) subscribeOnSingle) : subscribeOnSingle;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        Single doOnError2 = new SingleObserveOn(doOnError, mainThread);
        Function singleAssemblyHook2 = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook2 != null) {
            doOnError2 = RxJavaPlugins.onAssembly((Single) doOnError2);
        }
        PinStepConsumer pinStepConsumer = new PinStepConsumer(this);
        ObjectHelper.requireNonNull(pinStepConsumer, "onError is null");
        // On a login error, PinStepConsumer calls showDiscoveredServices before the error reaches
        // DiscoverErrorConsumer, which then shows the login error.
        doOnError2 = new SingleDoOnError(doOnError2, pinStepConsumer);
        singleAssemblyHook2 = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook2 != null) {
            doOnError2 = RxJavaPlugins.onAssembly((Single) doOnError2);
        }
        // The transformer comes from the view's discoverServicesResult and must not be null.
        SingleTransformer transformer = (SingleTransformer) ObjectHelper.requireNonNull(((PinView) mPresenter).discoverServicesResult(),
                "transformer is null");
        doOnError2 = Single.wrap(transformer.apply(doOnError2));
        io = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(io, "scheduler is null");
        Single flatMap = new SingleObserveOn(doOnError2, io);
        singleAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook != null) {
            flatMap = RxJavaPlugins.onAssembly((Single) flatMap);
        }
        // A success value must be a DiscoverServicesResponse, because DiscoverServicesConsumer
        // casts it.
        mCompositeDisposable.add(flatMap.subscribe(new DiscoverServicesConsumer(this), new DiscoverErrorConsumer(this)));
    }

    @Override
    public final void resetPin() {
        // The PIN is cleared on the shared pin object before the reset request is built from it.
        pin.setPIN(null);
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        Single resetPin = this.pinRepository.resetPin(this.pin);
        Scheduler io = Schedulers.io();
        ObjectHelper.requireNonNull(io, "scheduler is null");
        Single subscribeOnSingle = new SingleSubscribeOn(resetPin, io);
        Function singleAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single doOnError = singleAssemblyHook != null ? RxJavaPlugins.onAssembly((Single) subscribeOnSingle) : subscribeOnSingle;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        Single doOnError2 = new SingleObserveOn(doOnError, mainThread);
        Function singleAssemblyHook2 = RxJavaPlugins.getOnSingleAssembly();
        if (singleAssemblyHook2 != null) {
            doOnError2 = RxJavaPlugins.onAssembly((Single) doOnError2);
        }
        // There is no doOnError step here. CreatePinConsumer casts a success value to
        // CreatePinResponse, and any error goes to PinFinishConsumer, which shows the view's
        // generic error.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((PinView) mPresenter).createPinResult(),
                "transformer is null")).apply(doOnError2))
                .subscribe(new CreatePinConsumer(this), new PinFinishConsumer(this)));
    }

    @Override
    public final boolean isPasswordResetAllowed() {
        // Short-circuits left to right: false when the setting is off, when the account selection
        // disallows reset, or when the repository reports a restriction.
        return authSettings.isSetMissingPasswordEnabled() && accountSelection.isPasswordResetEnabled() && !pinRepository.isRestricted();
    }

}
