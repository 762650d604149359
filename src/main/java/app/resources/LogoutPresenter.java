/*
 * Drives the logout screen. onCreate wires a FormValidator to the view's form input. Validity
 * changes toggle the negative button, and each true validity value leads through LogoutConsumer to
 * analytics tracking and interactor.performLogout. The logout callbacks show progress, log the
 * error and reset the form, or, on success, clear menu and session state before navigating away.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class LogoutPresenter extends BasePresenter<LogoutContract.View2, LogoutContract.LogoutRouter, LogoutContract.LogoutInteractor> implements LogoutContract.Presenter {

    protected final IMenuEventEmitter menuEventEmitter;
    protected final AnalyticsTracker2 analyticsTracker;
    protected final LogoutNavigator logoutNavigator;
    protected final IGlobalSettingsProvider globalSettingsProvider;
    protected final SearchFilterController sessionManager;

    public LogoutPresenter(LogoutContract.View2 view, LogoutContract.LogoutInteractor interactor, LogoutContract.LogoutRouter router,
            IMenuEventEmitter menuEventEmitter, AnalyticsTracker2 analyticsTracker, LogoutNavigator logoutNavigator,
            IGlobalSettingsProvider globalSettingsProvider, SearchFilterController sessionManager) {
        super(view, router, interactor);
        this.menuEventEmitter = menuEventEmitter;
        this.analyticsTracker = analyticsTracker;
        this.logoutNavigator = logoutNavigator;
        this.globalSettingsProvider = globalSettingsProvider;
        this.sessionManager = sessionManager;
    }

    @SuppressLint({"CheckResult"})
    @Override
    public final void onCreate() {
        super.onCreate();
        // mForm must be set before validity() is read below. NegativeButtonListener reaches the
        // view through this presenter's mView.
        mForm = FormValidator.create()
                .withListener(new NegativeButtonListener(this))
                .forInput(mView.getFormBuilder());

        // Log out as soon as the form reports itself valid
        Observable<Boolean> validity = Objects.requireNonNull(mForm.validity());
        TruthyPredicate truthyPredicate = TruthyPredicate.INSTANCE;
        ObjectHelper.requireNonNull(truthyPredicate, "predicate is null");
        // Keeps only true values, so becoming invalid never logs out. Each repeated true value
        // runs LogoutConsumer again.
        Observable observableFilter = new ObservableFilter(validity, truthyPredicate);
        // The assembly hook is applied only when one is registered. An error on the filtered
        // stream goes to Functions.ON_ERROR_MISSING, because no error consumer is supplied.
        Function observableAssemblyHook = RxJavaPlugins.getOnObservableAssembly();
        (observableAssemblyHook != null ? RxJavaPlugins.onAssembly((Observable) observableFilter) : observableFilter)
                .subscribe(new LogoutConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }


    @Override
    public final void onLogoutStarted() {
        mView.showProgress();
    }

    @Override
    public final void onLogoutError(Throwable throwable) {
        ErrorLogger.log(throwable);
        // The error is logged before the form is reset; nothing here shows a message to the user.
        mForm.reset();
    }

    @Override
    public final void onLogoutSuccess() {
        // The menu selection and sessionManager are cleared before logoutNavigator runs, and the
        // router opens the landing screen last.
        menuEventEmitter.resetCurrentMenuItem();
        sessionManager.clear();
        logoutNavigator.navigateAfterLogout(mView.getViewContext());
        mRouter.openLandingScreen();
    }

    @Override
    public final ConsentStream createPinDialog() {
        // initialize runs before every create; the dialog is built for the view's context with the
        // io scheduler.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public final boolean isPinProtectionEnabled2() {
        return globalSettingsProvider.getGlobalSettings().isPinProtectionEnabled();
    }

    @Override
    public final String getErrorMessage(Throwable throwable) {
        // Only a RetrofitException with a non-null error yields a string: its message when that is
        // non-empty, otherwise an empty string. For example, a message of "Timeout" gives
        // "Timeout", and a null or "" message gives "". An IOException, or a RetrofitException
        // whose error is null, gives null.
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            if (retrofitException.error != null) {
                String message = retrofitException.error.getMessage();
                if (!(message != null && !message.isEmpty() ? false : true)) {
                    return retrofitException.error.getMessage();
                }
                return "";
            }
        }
        return null;
    }

}
