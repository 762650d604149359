package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.SerialDisposable;

/**
 * The number step of the top-up: the number typed enables continuing once it is a valid number;
 * continuing hands it to the top-up and moves the flow on to the amount. The own-number switch fills
 * in the profile's own number (its first service) and takes it out again.
 */
public class PhoneNumberPresenter {
    final Object mView;
    final NameFormatter nameFormatter;
    /** The step the flow is on; null while the number is asked for. */
    PaymentStep step;
    private final TopUpContracts.TopUpPresenter topUpPresenter;
    private final ContinueButtonContract.ContinueEnabledListener continueEnabledListener;
    private final List<JuvoCardView.JuvoListener> continueListeners;
    private final IServiceModelStream serviceModelStream;
    private final ContinueButtonContract.LoadingStateListener loadingListener = new VisibilityListener(this);
    /** The profile and the switch, followed until the number step is complete. */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SerialDisposable profile = new SerialDisposable();
    /** Answers the switch: it snaps back while no own number is known. */
    private SwitchContracts.SwitchView.Callback switchCallback = new SwitchResetListener(this);
    private ObservableEmitter<Boolean> switchEmitter;
    private boolean switchState;
    /** Whether the field holds the own number the switch filled in. */
    private Boolean autoSelectComplete;
    private String ownNumber;

    public PhoneNumberPresenter(TopUpContracts.PhoneNumberView view, NameFormatter nameFormatter,
                                TopUpContracts.TopUpPresenter topUpPresenter, IServiceModelStream serviceModelStream) {
        this.mView = view;
        this.nameFormatter = nameFormatter;
        this.topUpPresenter = topUpPresenter;
        this.serviceModelStream = serviceModelStream;
        this.continueEnabledListener = new ToggleListener(view);
        this.continueListeners = Arrays.asList(new AmountStepListener(this), new ViewResetListener(view), new CompletionListener(this));
        view.setLabelProvider(new PhoneNumberLabelProvider(this));
    }

    /** Follows the own-number switch and the profile. */
    public void onStart() {
        ((ToggleContracts.ToggleView) mView).setToggleCallback(new ToggleSwitchListener(this));
        ((DismissContracts.DismissView) mView).setDismissCallback(new DismissListener(this));
        disposables.add(profile);
        disposables.add(Observable.create(new ObservableSubscriber(this)).subscribe(new ViewRefreshConsumer(this)));
        refreshView();
    }

    /** Follows the profile again and shows the step. */
    public void refreshView() {
        AndroidSchedulers.mainThread().scheduleDirect(new ReloadRunnable(this));
        AndroidSchedulers.mainThread().scheduleDirect(new ViewUpdateRunnable(this));
    }

    /** A state of the profile: the step shows progress while it loads. */
    public void onStreamData(StreamData data) {
        loadingListener.onLoadingChanged(data.hasStatus(StreamData.Status.LOADING));
    }

    public void setSwitchState(boolean checked) {
        switchState = checked;
        if (switchEmitter != null) {
            switchEmitter.onNext(checked);
        }
    }

    public void resetSwitch() {
        ((ToggleContracts.ToggleView) mView).setToggleChecked(false);
        setSwitchState(false);
    }

    public void enableContinue() {
        continueEnabledListener.onEnabledChanged(true);
    }

    public void disableContinue() {
        continueEnabledListener.onEnabledChanged(false);
    }

    public void setAutoSelectComplete(Boolean complete) {
        autoSelectComplete = complete;
    }

    public PaymentStep getStep() {
        return step;
    }

    /** The step changes on the main thread, once the click that chose it is handled. */
    public void setStep(PaymentStep step) {
        AndroidSchedulers.mainThread().scheduleDirect(new StepRunnable(this, step));
    }

    public void onNumberChanged() {
        continueEnabledListener.onEnabledChanged(((TopUpContracts.PhoneNumberView) mView).isValid());
    }

    public void onContinue() {
        TopUpContracts.PhoneNumberView view = (TopUpContracts.PhoneNumberView) mView;
        topUpPresenter.setPhoneNumber(view.getPhoneNumber(), view.getDisplayName());
        for (JuvoCardView.JuvoListener listener : continueListeners) {
            listener.onJuvoEvent();
        }
    }

    /** The switch's state: turned on, the own number is filled in; turned off, it is taken out. */
    static void access$6800(PhoneNumberPresenter presenter) {
        TopUpContracts.PhoneNumberView view = (TopUpContracts.PhoneNumberView) presenter.mView;
        if (presenter.switchState) {
            view.updateText(null, presenter.ownNumber, view.getContinueText());
            new BooleanSwitchListener(presenter).onAutoSelectComplete(true);
        } else if (Boolean.TRUE.equals(presenter.autoSelectComplete)) {
            view.updateText(null, "", view.getContinueText());
            new BooleanRemoveListener(presenter).onAutoSelectComplete(true);
        }
        new BooleanValueListener(presenter).onAutoSelectComplete(presenter.switchState);
    }

    static void access$6900(PhoneNumberPresenter presenter) {
        ((TopUpContracts.PhoneNumberView) presenter.mView).refreshView();
    }

    static void access$7000(PhoneNumberPresenter presenter) {
        presenter.onNumberChanged();
    }

    static void access$7100(PhoneNumberPresenter presenter) {
        presenter.profile.set(presenter.serviceModelStream.getIProfileStream().observeOn(AndroidSchedulers.mainThread())
                .filter(StreamDataFilter.INSTANCE).doOnNext(new StreamDataConsumer2(presenter))
                .filter(StreamDataFilterB.INSTANCE).subscribe(new StreamDataHandler(presenter)));
    }

    /** Continuing completes the number step: the profile and the switch are no longer followed. */
    static void access$7800(PhoneNumberPresenter presenter) {
        presenter.disposables.clear();
    }

    /** Continuing waits while the profile loads. */
    static void access$7900(PhoneNumberPresenter presenter, boolean loading) {
        ((TopUpContracts.PhoneNumberView) presenter.mView).setLoading(loading);
        if (loading) {
            presenter.disableContinue();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(new RefreshRunnable3(presenter));
        }
    }

    static void access$8000(PhoneNumberPresenter presenter, ObservableEmitter<Boolean> emitter) {
        presenter.switchEmitter = emitter;
        emitter.setDisposable(Disposables.fromRunnable(new CleanupRunnable(presenter)));
    }

    /** The own number is the profile's first service; a profile that has none (or failed) turns the switch off. */
    static void access$8100(PhoneNumberPresenter presenter, StreamData data) {
        List<? extends IManageableAsset> assets = data.hasStatus(StreamData.Status.SUCCESS) ? ((IProfile) data.getData()).getIManageableAssets() : null;
        presenter.ownNumber = assets == null || assets.isEmpty() ? null : assets.get(0).getId();
        presenter.switchCallback = presenter.ownNumber != null ? new SwitchListener(presenter) : new SwitchResetListener(presenter);
        if (presenter.switchState) {
            presenter.switchCallback.onToggle(true);
        }
    }

    static boolean access$8400(StreamData data) {
        return !data.hasStatus(StreamData.Status.LOADING);
    }

    static boolean access$8600(StreamData data) {
        return !data.hasStatus(StreamData.Status.PENDING);
    }

    static void access$8800(PhoneNumberPresenter presenter, boolean checked) {
        presenter.switchCallback.onToggle(checked);
    }

    static void access$8900(PhoneNumberPresenter presenter) {
        presenter.switchEmitter = null;
    }

    static void access$9100(PhoneNumberPresenter presenter, PaymentStep step) {
        presenter.step = step;
        ((TopUpContracts.PhoneNumberView) presenter.mView).refreshView();
    }
}
