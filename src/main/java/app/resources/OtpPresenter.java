package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.data.entity.Pin;

import java.util.regex.Pattern;

import app.resources.nbn;
import app.resources.nbo;
import app.resources.nbx;
import app.resources.nby;
import app.resources.nca;
import app.resources.ncb;
import app.resources.nco;
import app.resources.ncz;
import app.resources.ngz;
import app.resources.nhn;
import app.resources.nhq;
import app.resources.nih;
import app.resources.njg;
import app.resources.nji;
import app.resources.nlf;
import app.resources.nlm;

/**
 * This presenter can be used with OtpView interface and offers automatic otp sms code detection.
 */
public class OtpPresenter<P extends OtpContract.OtpView> extends RxPresenterBase<P> implements OtpContract.OtpPresenterInterface<P> {

    public final AuthPreferences pinStore;
    public IAuthSettings authSettings;
    public Pin pin;
    protected final AuthPresenter pinRepository;
    protected final OtpSmsSource otpSmsSource;
    protected Pattern otpPattern;

    /**
     * The OTP pattern and the pin are read once in the constructor, not on each request.
     */
    public OtpPresenter(AuthPresenter pinRepository, OtpSmsSource otpSmsSource,
                        AuthPreferences pinStore, IAuthSettings authSettings) {
        this.pinRepository = pinRepository;
        this.otpSmsSource = otpSmsSource;
        this.pinStore = pinStore;
        this.authSettings = authSettings;
        otpPattern = authSettings.getOtpSMSPattern();
        pin = pinStore.getPin();
    }

    @Override
    public final void requestOtp() {
        // The PIN value is set to null before createPin is called.
        pin.setPIN(null);
        ncb compositeDisposable = this.mCompositeDisposable;
        nbx createPinCall = pinRepository.createPin(pin);
        // The order is createPin, then njg on nlm.ˏ(), then nji on nca.ˋ(), then the view's
        // createPinResult transformer. Each wrapper step passes through nlf.ͺ when it is set.
        // NonceConsumer and ErrorConsumer are handed to ˏ, and the result is added to
        // mCompositeDisposable.
        nbo firstScheduler = nlm.ˏ();
        ncz.ˋ(firstScheduler, "scheduler is null");
        nbx scheduledCall = new njg<>(createPinCall, firstScheduler);
        nco assemblyHook = nlf.ͺ;
        nbx hookedCall = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, scheduledCall) : scheduledCall;
        nbo secondScheduler = nca.ˋ();
        ncz.ˋ(secondScheduler, "scheduler is null");
        nbx rescheduledCall = new nji<>(hookedCall, secondScheduler);
        nco secondAssemblyHook = nlf.ͺ;
        nbx resultCall = secondAssemblyHook != null ? (nbx) nlf.ˋ(secondAssemblyHook, rescheduledCall) : rescheduledCall;
        compositeDisposable.ˋ(nbx.ˎ(((nby) ncz.ˋ(mPresenter.createPinResult(), "transformer is null")).ˋ(resultCall))
                .ˏ(
                        new NonceConsumer(this),
                        new ErrorConsumer(this)));
    }

    @Override
    public final String getServiceId() {
        // Returns "" when there is no pin. Otherwise a non-empty contact service id wins, and the
        // plain service id is returned as is, which may be null.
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
    public nbn<String> observeOtpCodes() {
        // Each SMS text is mapped to a code, or to "" when nothing matches. Empty results are
        // dropped, and then nih and nhn wrap the stream on the two schedulers, with nbn.ˊ() as the
        // buffer size.
        nbn smsTexts = otpSmsSource.observe();
        ContactIdMapper mapper = new ContactIdMapper(this);
        ncz.ˋ(mapper, "mapper is null");
        nbn mapped = new nhq<>(smsTexts, mapper);
        nco mapHook = nlf.ˏॱ;
        nbn hookedMapped = mapHook != null ? (nbn) nlf.ˋ(mapHook, mapped) : mapped;
        // This filter is what keeps non-matching texts out of the stream, because ContactIdMapper
        // turns them into "".
        NonEmptyStringPredicate predicate = NonEmptyStringPredicate.INSTANCE;
        ncz.ˋ(predicate, "predicate is null");
        nbn filtered = new ngz<>(hookedMapped, predicate);
        nco filterHook = nlf.ˏॱ;
        nbn hookedFiltered = filterHook != null ? (nbn) nlf.ˋ(filterHook, filtered) : filtered;
        nbo firstScheduler = nlm.ˏ();
        ncz.ˋ(firstScheduler, "scheduler is null");
        nbn scheduled = new nih<>(hookedFiltered, firstScheduler);
        nco scheduleHook = nlf.ˏॱ;
        nbn hookedScheduled = scheduleHook != null ? (nbn) nlf.ˋ(scheduleHook, scheduled) : scheduled;
        nbo secondScheduler = nca.ˋ();
        int bufferSize = nbn.ˊ();
        ncz.ˋ(secondScheduler, "scheduler is null");
        ncz.ˏ(bufferSize, "bufferSize");
        nhn rescheduled = new nhn<>(hookedScheduled, secondScheduler, bufferSize);
        nco rescheduleHook = nlf.ˏॱ;
        if (rescheduleHook != null) {
            return (nbn) nlf.ˋ(rescheduleHook, rescheduled);
        }
        return rescheduled;
    }
}
