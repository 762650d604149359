package app.resources;

import io.reactivex.disposables.Disposable;

/**
 * Base of the pin request presenters: the form of the service id, its texts and its formatter.
 * The subclass builds {@link #mForm} in onCreate and then calls {@link #refreshView()}; from then
 * on every valid submit of the form calls {@link #submitServiceId()}.
 *
 * @param <V> view
 * @param <R> router
 * @param <I> interactor
 */
public abstract class BaseRequestPinPresenter<V, R, I> extends BasePresenter<V, R, I>
        implements BaseRequestPinContracts.BasePresenterInterface {

    protected final LanguageService stringProvider;
    protected final NameFormatter nameFormatter;
    protected final AppEnvironment appConfig;
    /**
     * Built by the subclass in onCreate from the view's field and submit button.
     */
    protected FormValidator mForm;
    private Disposable formSubscription;

    public BaseRequestPinPresenter(V view, R router, I interactor, LanguageService languageService,
                                   NameFormatter nameFormatter, AppEnvironment appConfig) {
        super(view, router, interactor);
        this.stringProvider = languageService;
        this.nameFormatter = nameFormatter;
        this.appConfig = appConfig;
    }

    /**
     * Starts the interactor; subclasses build the form after this.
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
     * The service id was accepted and the PIN requested: the form can be submitted again when the
     * user comes back to it.
     */
    @Override
    public void onNavigateBack() {
        if (mForm != null) {
            mForm.reset();
        }
    }

    /**
     * The form stays open for a corrected value and the view shows why the value was rejected.
     */
    @Override
    public void onServiceIdInvalid() {
        if (mForm != null) {
            mForm.enableSubmit();
        }
        if (mView instanceof BaseRequestPinContracts.ServiceIdView) {
            ((BaseRequestPinContracts.ServiceIdView) mView).showServiceIdError(
                    stringProvider.getString(AuthResources.Strings.mobileNumberInvalidError));
        }
    }

    /**
     * Connects the form, once, to {@link #submitServiceId()} and brings its submit button in line
     * with the current content of the field.
     */
    protected void refreshView() {
        if (mForm == null) {
            return;
        }
        if (formSubscription == null) {
            formSubscription = mForm.observeValid().subscribe(valid -> {
                if (valid) {
                    submitServiceId();
                }
            });
            mCompositeDisposable.add(formSubscription);
        }
        mForm.refresh();
    }
}
