/*
 * Drives the PIN screen: onCreate builds a four-character PIN rule set, each valid form state
 * sends the PIN through the interactor, and confirm starts PIN deletion with a loading indicator.
 * The deletion request passes through the transformer from getTransformer, and both cancel and
 * close clear the stored PIN-screen flag before reloading the profiles. Reloaded profiles come
 * back through onProfilesLoaded, which clears the form, hides loading and routes to a pin list or
 * to the next screen. mForm is created in onCreate and used later by showError and
 * onProfilesLoaded.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.base.Action;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ProfilePinPresenter extends BasePresenter<ProfilePinContract.ViewContract, ProfilePinContract.PinRouter, ProfilePinContract.PinInteractor> implements ProfilePinContract.PinPresenter {
    protected IAuthSettings authSettings;
    protected final IGlobalSettings globalSettings;
    /**
     * onClose and onCancel set the stored PIN-screen flag to false through this.
     */
    protected final AuthPreferences progressHandler;
    /**
     * Supplies the runnable for the profiles stream and, through isRunning, whether selectable
     * pins may be shown.
     */
    protected final SettingCallback profileRepository;
    protected final LanguageService resourceProvider;

    public ProfilePinPresenter(ProfilePinContract.ViewContract view,
                               ProfilePinContract.PinInteractor interactor,
                               ProfilePinContract.PinRouter router,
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
        // Rules run in order: the non-empty check first, then the length check.
        RuleSet notEmptyRuleSet = RuleSet.of(StringRules.NOT_EMPTY);
        LengthRule lengthRange = StringRules.LENGTH_RANGE;
        // The PIN must be exactly 4 characters long
        RuleSet pinRuleSet = notEmptyRuleSet.add(new LengthRule(4, 4), this.resourceProvider.getString(R.string.auth_password_error_pin_length, new Object[0]));

        this.mView.resetMaxPinLength();
        // The form pairs the PIN input from the form view with the submit button, and the result
        // is kept in mForm for showError and onProfilesLoaded.
        this.mForm = FormValidator.create().addInput(this.mView.getFormView().createInput(pinRuleSet)).withInput(this.mView.getSubmitButton());
        Observable observeValidity = Objects.requireNonNull(this.mForm.observeValidity());
        TrueValuePredicate validPredicate = TrueValuePredicate.INSTANCE;
        ObjectHelper.requireNonNull(validPredicate, "predicate is null");
        // Only true validity values pass, so each time the PIN becomes valid, PinRefreshConsumer
        // sends it through changePinFromForm.
        Observable validOnly = new ObservableFilter<>(observeValidity, validPredicate);
        Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
        (assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) validOnly) : validOnly)
                .subscribe(new PinRefreshConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    }

    @Override
    public void confirm() {
        // Loading is shown before the delete starts; hideLoading or onProfilesLoaded turns it off
        // again.
        this.mView.showLoading(true);
        this.mInteractor.deletePin();
    }

    @Override
    public void onClose() {
        // The flag is set to false before the reload, whatever route follows.
        this.progressHandler.setProfilePinScreenShown(false);
        this.mInteractor.reloadProfiles();
    }

    @Override
    public void hideLoading() {
        // Reached through PinRequestPresenter.hidePresenterLoading.
        this.mView.showLoading(false);
    }

    @Override
    public ConsentStream<Completable> getTransformer() {
        // Built with the view context, no runnable, the io scheduler and a ResetHost action;
        // deletePin applies it to its request chain.
        DetailsViewFactory.initialize();
        Context viewContext = this.mView.getViewContext();
        Action resetHostAction = new Action("Action.ResetHost");
        return DetailsViewFactory.create(viewContext, null, Schedulers.io(), resetHostAction, true);
    }

    @Override
    public void onCancel() {
        this.progressHandler.setProfilePinScreenShown(false);
        // Same as onClose; PinRequestPresenter calls this after a successful PIN change.
        this.mInteractor.reloadProfiles();
    }

    @Override
    public void showError(Throwable throwable) {
        // Old field errors are cleared before the new message is shown.
        this.mForm.resetErrors();
        if (throwable instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) throwable;
            // Only a 422 status with a non-empty server message shows that message; for example, a
            // 422 with an empty message, or a 500 with a message, falls back to the generic error
            // text.
            if (error.response.statusCode == 422 && error.errorResponse != null) {
                String errorMessage;
                if (error.errorResponse != null) {
                    errorMessage = Objects.requireNonNull(error.errorResponse).getMessage();
                } else {
                    errorMessage = null;
                }
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    this.mView.showError(error.errorResponse.getMessage());
                    return;
                }
            }
        }
        // Used for every other throwable, including the TokenRefreshException from the profile id
        // lookup.
        this.mView.showError(this.resourceProvider.getString(R.string.err_generic, new Object[0]));
    }

    @Override
    public boolean isResetEnabled() {
        // Reads the global setting that controls whether PIN removal is offered.
        return this.globalSettings.isAllowRemovalOfProfilePin();
    }

    @Override
    public ConsentStream<StreamData<AssetSource.AssetLists>> getProfilesStream() {
        // The factory is initialized before each stream is created, as on the password screen.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(this.mView.getViewContext(), this.profileRepository.getRunnable(), Schedulers.io(), null, true);
    }

    @Override
    public void onProfilesLoaded(AssetSource.AssetLists profiles) {
        this.mForm.clearState();
        this.mView.showLoading(false);
        // Same routing order as the password screen, except that the fallback opens the next
        // screen instead of going back: primary items first, then the next screen when there are
        // no secondary items or the repository is not running, otherwise the secondary list.
        if (!profiles.primaryItems.isEmpty()) {
            this.mRouter.showDeletablePins(profiles.primaryItems);
        } else if (profiles.secondaryItems.isEmpty() || !this.profileRepository.isRunning()) {
            this.mRouter.openNextScreen();
        } else {
            this.mRouter.showSelectablePins(profiles.secondaryItems);
        }
    }

    /**
     * Unboxes the validity value for TrueValuePredicate.
     */
    static boolean isTrue(Boolean value) {
        return value;
    }

    /**
     * Reads the form value at the moment the valid state arrives.
     */
    static void changePinFromForm(ProfilePinPresenter presenter) {
        presenter.mInteractor.changePin(presenter.mView.getFormView().getValue());
    }

    /**
     * Returns the server message, an empty string when the error response has no message, or null
     * when the throwable is not a RetrofitException or has no error response.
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
