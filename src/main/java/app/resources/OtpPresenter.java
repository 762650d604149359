/*
 * Presenter for the one-time PIN screen: it requests a PIN code from the server and watches
 * incoming SMS for codes. The constructor loads the stored Pin and the SMS pattern once.
 * requestOtp sends that pin through pinRepository.createPin; NonceConsumer then writes the
 * returned nonce into the same pin and saves it, and ErrorConsumer shows the view's error.
 * observeOtpCodes turns otpSmsSource texts into codes through ContactIdMapper and
 * NonEmptyStringPredicate and delivers them on the main thread.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.data.entity.Pin;

import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * This presenter can be used with OtpView interface and offers automatic otp sms code detection.
 */
public class OtpPresenter<P extends OtpContract.OtpView> extends RxPresenterBase<P> implements OtpContract.OtpPresenterInterface<P> {

    /**
     * NonceConsumer reads pin and pinStore directly, so both must stay reachable from it.
     */
    public final AuthPreferences pinStore;
    public IAuthSettings authSettings;
    /**
     * Read from pinStore at construction. requestOtp clears its PIN value, and NonceConsumer sets
     * its nonce and saves this same object back.
     */
    public Pin pin;
    protected final AuthPresenter pinRepository;
    protected final OtpSmsSource otpSmsSource;
    /**
     * May be null. In that case ContactIdMapper maps every text to "" and observeOtpCodes emits
     * nothing.
     */
    protected Pattern otpPattern;

    public OtpPresenter(AuthPresenter pinRepository, OtpSmsSource otpSmsSource,
                        AuthPreferences pinStore, IAuthSettings authSettings) {
        this.pinRepository = pinRepository;
        this.otpSmsSource = otpSmsSource;
        this.pinStore = pinStore;
        this.authSettings = authSettings;
        // Read once here, so a pattern that changes in authSettings later is not seen until a new
        // presenter is built.
        otpPattern = authSettings.getOtpSMSPattern();
        // getServiceId copes with a null pin by returning "", but requestOtp calls pin.setPIN
        // without a check and so needs a non-null pin.
        pin = pinStore.getPin();
    }

    @Override
    public final void requestOtp() {
        // The request goes out with the PIN value null. This same pin object is the one
        // NonceConsumer later updates and saves.
        pin.setPIN(null);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single createPinCall = pinRepository.createPin(pin);
        // The order is createPin, then SingleSubscribeOn on Schedulers.io(), then SingleObserveOn on
        // AndroidSchedulers.mainThread(), then the view's createPinResult transformer. Each wrapper
        // step passes through the Single assembly hook (RxJavaPlugins.onAssembly) when it is set.
        // NonceConsumer and ErrorConsumer are handed to subscribe, and the result is added to
        // mCompositeDisposable.
        Scheduler firstScheduler = Schedulers.io();
        // Together with the steps below, this spells out RxJava's Single.subscribeOn followed by
        // observeOn. The null checks cannot fail for these two schedulers.
        ObjectHelper.requireNonNull(firstScheduler, "scheduler is null");
        Single scheduledCall = new SingleSubscribeOn<>(createPinCall, firstScheduler);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single hookedCall = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) scheduledCall) : scheduledCall;
        Scheduler secondScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(secondScheduler, "scheduler is null");
        Single rescheduledCall = new SingleObserveOn<>(hookedCall, secondScheduler);
        Function secondAssemblyHook = RxJavaPlugins.getOnSingleAssembly();
        Single resultCall = secondAssemblyHook != null ? RxJavaPlugins.onAssembly((Single) rescheduledCall) : rescheduledCall;
        // Nothing runs until subscribe. Adding the Disposable to mCompositeDisposable means the
        // request is disposed along with everything else that CompositeDisposable holds when it is
        // cleared or disposed.
        compositeDisposable.add(Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(mPresenter.createPinResult(), "transformer is null")).apply(resultCall))
                .subscribe(
                        new NonceConsumer(this),
                        new ErrorConsumer(this)));
    }

    @Override
    public final String getServiceId() {
        // Prefers contactServiceId and falls back to serviceId when that is null or empty. For
        // example, contact "" and service "S1" give "S1".
        if (pin == null) {
            return "";
        } else {
            if (pin.getContactServiceId() == null || pin.getContactServiceId().isEmpty()) {
                return pin.getServiceId();
            } else {
                return pin.getContactServiceId();
            }
        }
    }

    /**
     * Observes (automatically detected) OTP codes.
     *
     * @return stream that emits String each time a new OTP code is detected.
     */
    @Override
    public Observable<String> observeOtpCodes() {
        // Each SMS text is mapped to a code, or to "" when nothing matches. Empty results are
        // dropped, and then ObservableSubscribeOn and ObservableObserveOn wrap the stream on the two
        // schedulers, with Observable.bufferSize() as the buffer size.
        Observable smsTexts = otpSmsSource.observe();
        ContactIdMapper mapper = new ContactIdMapper(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Observable mapped = new ObservableMap<>(smsTexts, mapper);
        Function mapHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedMapped = mapHook != null ? RxJavaPlugins.onAssembly((Observable) mapped) : mapped;
        NonEmptyStringPredicate predicate = NonEmptyStringPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(hookedMapped, predicate);
        Function filterHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedFiltered = filterHook != null ? RxJavaPlugins.onAssembly((Observable) filtered) : filtered;
        Scheduler firstScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(firstScheduler, "scheduler is null");
        // subscribeOn io makes the subscription to otpSmsSource.observe() happen on an I/O thread.
        // observeOn then hands each code to the Android main thread for the view.
        Observable scheduled = new ObservableSubscribeOn<>(hookedFiltered, firstScheduler);
        Function scheduleHook = RxJavaPlugins.getOnObservableAssembly();
        Observable hookedScheduled = scheduleHook != null ? RxJavaPlugins.onAssembly((Observable) scheduled) : scheduled;
        Scheduler secondScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(secondScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // delayError false lets an upstream error reach the main-thread observer ahead of codes
        // still queued. bufferSize is RxJava's default of 128 unless the rx2.buffer-size system
        // property sets it.
        ObservableObserveOn rescheduled = new ObservableObserveOn<>(hookedScheduled, secondScheduler, false, bufferSize);
        Function rescheduleHook = RxJavaPlugins.getOnObservableAssembly();
        if (rescheduleHook != null) {
            return RxJavaPlugins.onAssembly((Observable) rescheduled);
        }
        return rescheduled;
    }
}
