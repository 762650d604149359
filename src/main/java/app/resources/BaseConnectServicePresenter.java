package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IPatternValidator;

import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;

/**
 * Base of the connect-service PIN form presenters: the texts, the CMS's mobile number pattern,
 * the form of the screen (built by the subclass in onCreate) and the pin flow's callbacks that
 * do not depend on the kind of service. The interactor runs the PIN requests and reports back
 * through these callbacks.
 *
 * @param <V> view
 * @param <R> router
 * @param <I> interactor
 */
public abstract class BaseConnectServicePresenter<V extends PinContracts.PinView, R, I> extends BasePresenter<V, R, I> {
    protected final LanguageService stringProvider;
    protected final IAuthSettings authSettings;
    protected final AnalyticsTracker2 analyticsTracker;
    protected final NameFormatter nameFormatter;
    /**
     * The pattern a mobile number must match; null when the CMS checks none.
     */
    protected final Pattern mobilePattern;
    private Disposable formSubscription;

    public BaseConnectServicePresenter(V view, R router, I interactor, LanguageService languageService,
                                       IAuthSettings authSettings, AnalyticsTracker2 analyticsTracker,
                                       NameFormatter nameFormatter) {
        super(view, router, interactor);
        this.stringProvider = languageService;
        this.authSettings = authSettings;
        this.analyticsTracker = analyticsTracker;
        this.nameFormatter = nameFormatter;
        IPatternValidator phoneNumberValidator = authSettings.getPhoneNumberValidator();
        this.mobilePattern = phoneNumberValidator != null && phoneNumberValidator.isEnable()
                ? phoneNumberValidator.getPattern() : null;
    }

    /**
     * Starts the interactor; the subclass builds the form after this.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (mInteractor instanceof Interactor) {
            ((Interactor<?>) mInteractor).init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    /**
     * The value in the form's field changed.
     */
    public void onPinChanged(String value) {
    }

    /**
     * The user submitted the form.
     */
    public abstract void onContinueClicked();

    /**
     * Connects the form, once, to {@link #onContinueClicked()} (the form's submit button validates
     * it) and brings the submit button in line with the form's content.
     */
    protected void updateViewState() {
        if (mForm == null) {
            return;
        }
        if (formSubscription == null) {
            formSubscription = mForm.observeValid().subscribe(valid -> {
                if (valid) {
                    onContinueClicked();
                }
            });
            mCompositeDisposable.add(formSubscription);
        }
        mForm.refresh();
    }

    /**
     * Back within the connect flow: the form is made submittable again and the screen closes, so
     * the step before it (where the PIN was requested) shows again.
     */
    protected void navigateBack() {
        if (mForm != null) {
            mForm.reset();
        }
        mView.finish();
    }

    /**
     * A new PIN was sent: the old entry is cleared.
     */
    public void showPinCreated() {
        mView.clear();
        updateViewState();
    }

    public void clearPin() {
        mView.clear();
    }

    /**
     * The request failed: the form can be sent again, and the screen says so.
     */
    public void showError() {
        if (mForm != null) {
            mForm.enableSubmit();
        }
        mView.setTitle(stringProvider.getString(AuthResources.Strings.pinError));
    }

    /**
     * While a request runs the submit button is hidden.
     */
    public void showLoading() {
        mView.setVisible(false);
    }

    private void onProgress(boolean running) {
        if (running) {
            showLoading();
        } else {
            mForm.enableSubmit();
            updateViewState();
        }
    }

    public ResultTransformer<CreatePinResponse> createPinResult() {
        return new ProgressTransformer<>(this::onProgress);
    }

    public ResultTransformer<DiscoverServicesResponse> discoverServicesResult() {
        return new ProgressTransformer<>(this::onProgress);
    }
}
