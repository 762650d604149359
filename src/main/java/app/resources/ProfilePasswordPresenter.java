/*
 * Drives the password screen: it builds validation rules from settings, sends the password
 * whenever the form reports valid, and routes to a pin list or back once the profiles are
 * reloaded. Validity arrives as a Boolean stream filtered to true values, and each true value
 * makes changePasswordFromForm read the form value and call the interactor. Both the cancel and
 * close paths end in the interactor's reloadProfiles, whose results come back through
 * onProfilesLoaded. The form built in onCreate is stored in mForm and later used by showError and
 * onProfilesLoaded, so onCreate must run before either of them.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ProfilePasswordPresenter extends BasePresenter<ProfilePasswordContract.PasswordView, ProfilePasswordContract.PasswordRouter, ProfilePasswordContract.PasswordInteractor> implements ProfilePasswordContract.PasswordPresenter {
    protected IAuthSettings authSettings;
    protected final IGlobalSettings globalSettings;
    /**
     * onCancel calls markSetPasswordSkipped on this to record that the password step was skipped.
     */
    protected final AuthPreferences progressHandler;
    /**
     * Supplies the runnable for the profiles stream and, through isRunning, decides whether
     * selectable pins are offered.
     */
    protected final SettingCallback profileRepository;
    protected final LanguageService resourceProvider;

    public ProfilePasswordPresenter(ProfilePasswordContract.PasswordView view,
                                    ProfilePasswordContract.PasswordInteractor interactor,
                                    ProfilePasswordContract.PasswordRouter router,
                                    LanguageService resourceProvider2,
                                    SettingCallback customerRepository,
                                    IGlobalSettings globalSettings2,
                                    AuthPreferences profileLocalStorage,
                                    IAuthSettings authSettings2) {
        super(view, router, interactor);
        this.resourceProvider = resourceProvider2;
        this.profileRepository = customerRepository;
        this.globalSettings = globalSettings2;
        this.progressHandler = profileLocalStorage;
        this.authSettings = authSettings2;
    }

    @Override
    public void onCreate() {
        // Every password must be non-empty; an empty value fails with the incorrect-password
        // message.
        RuleSet validationRuleSet = RuleSet.create(StringRules.NOT_EMPTY, this.resourceProvider.getString(R.string.auth_password_error_password_incorrec, new Object[0]));
        // The pattern rule is added only when settings supply a pattern; with null, the form
        // checks only that the value is not empty.
        if (this.authSettings.getMissingPasswordPattern() != null) {
            PatternRule patternRule = StringRules.PATTERN;
            Pattern missingPasswordPattern = this.authSettings.getMissingPasswordPattern();
            validationRuleSet.add(new PatternRule(missingPasswordPattern), this.resourceProvider.getString(R.string.auth_error_password_missing, new Object[0]));
        }

        // The form pairs the validated input from the form view with the view's input view, and
        // the result is kept in mForm.
        this.mForm = FormValidator.create()
                .addInput(this.mView.getFormView().createInput(validationRuleSet))
                .withInput(this.mView.getInputView());
        Observable observeValidity = Objects.requireNonNull(this.mForm.observeValidity());
        NonNullPasswordPredicate validPredicate = NonNullPasswordPredicate.INSTANCE;
        ObjectHelper.requireNonNull(validPredicate, "predicate is null");
        // Only true validity values pass, so an invalid state never triggers a send.
        Observable validOnly = new ObservableFilter<>(observeValidity, validPredicate);
        // Each passing value runs PasswordRefreshConsumer, which sends the form value through
        // changePasswordFromForm; Functions.ON_ERROR_MISSING is the library's handler for errors
        // that have no callback.
        Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
        (assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) validOnly) : validOnly)
                .subscribe(new PasswordRefreshConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    }

    @Override
    public void onCancel() {
        // Unlike onClose, the skip is recorded before the reload starts.
        this.progressHandler.markSetPasswordSkipped();
        this.mInteractor.reloadProfiles();
    }

    @Override
    public void onClose() {
        // Differs from onCancel only in not marking the password as skipped.
        this.mInteractor.reloadProfiles();
    }

    @Override
    public void showError(Throwable throwable) {
        // Old field errors are cleared first so that only the new message shows.
        this.mForm.resetErrors();
        // A RetrofitException whose error response carries a non-empty label shows that label; for
        // example, a response with an empty label falls through to the generic try-later text.
        if (throwable instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) throwable;
            if (error.errorResponse != null) {
                String label = error.errorResponse.getLabel();
                if (label != null && !label.isEmpty()) {
                    this.mView.showError(error.errorResponse.getLabel());
                    return;
                }
            }
        }
        // Any other throwable, including a crypto failure from changePassword, gets the generic
        // message.
        this.mView.showError(this.resourceProvider.getString(R.string.generic_try_later, new Object[0]));
    }

    @Override
    public ConsentStream<StreamData<AssetSource.AssetLists>> getProfilesStream() {
        // The factory is initialized before create every time the stream is requested.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(this.mView.getViewContext(), this.profileRepository.getRunnable(), Schedulers.io(), null, true);
    }

    @Override
    public void onProfilesLoaded(AssetSource.AssetLists profiles) {
        // The form state is cleared and loading hidden before routing, whatever route is taken.
        this.mForm.clearState();
        this.mView.hideLoading();
        // Routing order: primary items come first; if there are none, empty secondary items or a
        // repository that is not running lead back; otherwise the secondary items are offered. For
        // example, with no primary items, two secondary items and a running repository,
        // showSelectablePins gets those two.
        if (!profiles.primaryItems.isEmpty()) {
            this.mRouter.showDeletablePins(profiles.primaryItems);
        } else if (profiles.secondaryItems.isEmpty() || !this.profileRepository.isRunning()) {
            this.mRouter.goBack();
        } else {
            this.mRouter.showSelectablePins(profiles.secondaryItems);
        }
    }

    /**
     * Unboxes the validity value for NonNullPasswordPredicate.
     */
    static boolean isTrue(Boolean value) {
        return value;
    }

    /**
     * Reads the form value at the time of sending, through the form view.
     */
    static void changePasswordFromForm(ProfilePasswordPresenter presenter) {
        presenter.mInteractor.changePassword(presenter.mView.getFormView().getValue());
    }

    /**
     * Returns the server message when one is present, an empty string when the error response
     * exists but its message is null or empty, and null for any other throwable or a missing error
     * response.
     */
    @Override
    public String getErrorMessage(Throwable t) {
        if (t instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) t;
            if (error.errorResponse != null) {
                String message = error.errorResponse.getMessage();
                if (message == null || message.isEmpty()) {
                    return "";
                }
                return error.errorResponse.getMessage();
            }
        }
        return null;
    }

}
