/*
 * Drives a consent screen, keeping the user's unsaved toggles in selectedConsents and turning them
 * into saves, analytics events and visibility changes. showConsentList stores the list and builds
 * a FormValidator with one ConsentDialog per consent; each true value from the form runs
 * showLoading then onSaveRequested, which copy pending values into the models and pass the whole
 * list to the interactor. showConsents applies pending values and profile ids, reports counts,
 * clears the map and calls onFinished. When a mandatory consent is pending off, it instead
 * reinitialises the data source and resets navigation. Subclasses hook in through
 * hasUnresolvedMandatory, applyMandatoryState, onFinished and onSaveRequested.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseConsentPresenter2<ROUTER extends ConsentContract.ConsentItemView2> extends BasePresenter<ConsentContract.ConsentScreen, ROUTER, ConsentContract.ConsentSaver> implements ConsentContract.ConsentView {
    /**
     * Set by showConsentList. The base methods that iterate it do no null check, so it must be set
     * before showConsents, notifyConsentsChanged, showLoading, onSaveRequested or
     * hasPendingChanges runs.
     */
    protected List<Consent> consents;
    protected AnalyticsTracker2 analytics;
    protected ISettingCmsSettingsProvider settingsProvider;
    protected ConsentPreferences consentSaver;
    protected SearchFilterController navigationHelper;
    protected IMenuEventEmitter menuEventEmitter;
    protected SettingCallback serviceSettings;
    // Consents whose value was changed by the user but not yet saved
    protected Map<Consent, Boolean> selectedConsents = new HashMap();
    protected ServiceLocator dataSource;

    /**
     * View, router and interactor go to the base presenter. The other collaborators are kept in
     * protected fields that the helper classes in this package read directly.
     */
    public BaseConsentPresenter2(ConsentContract.ConsentScreen view, ConsentContract.ConsentSaver interactor, ROUTER router, ServiceLocator dataSource, IMenuEventEmitter menuEventEmitter, AnalyticsTracker2 analytics, ISettingCmsSettingsProvider settingsProvider, ConsentPreferences consentSaver, SettingCallback serviceSettings, SearchFilterController navigationHelper) {
        super(view, router, interactor);
        this.dataSource = dataSource;
        this.menuEventEmitter = menuEventEmitter;
        this.analytics = analytics;
        this.settingsProvider = settingsProvider;
        this.consentSaver = consentSaver;
        this.serviceSettings = serviceSettings;
        this.navigationHelper = navigationHelper;
    }

    @Override
    public void onCreate() {
        // The interactor is initialised only after the base presenter's own onCreate has run.
        super.onCreate();
        ((ConsentContract.ConsentSaver) this.mInteractor).init();
    }

    /**
     * Resets the selection and views, then either aborts on a pending mandatory opt-out or applies
     * the pending values and finishes the round.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void showConsents(List<BaseConsent> serviceConsents) {
        ((ConsentContract.ConsentScreen) this.mView).clearSelection();
        ((ConsentContract.ConsentScreen) this.mView).setupViews();
        // Only pending edits are checked. The abort branch keeps selectedConsents and the editable
        // screen and skips onFinished. After dataSource.initialize completes, it runs CloseTask on
        // the main thread to reset the menu, navigation and router state.
        if (hasUnresolvedMandatory()) {
            ((ConsentContract.ConsentScreen) this.mView).setEditable(true);
            Completable initialization = this.dataSource.initialize();
            // Hand-built equivalent of initialize().subscribeOn(io()).observeOn(mainThread()).
            // Each operator is created directly and passed through the RxJavaPlugins assembly hook
            // only when one is installed.
            Scheduler backgroundScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
            Completable subscribedOn = new CompletableSubscribeOn(initialization, backgroundScheduler);
            Function subscribeOnHook = RxJavaPlugins.getOnCompletableAssembly();
            Completable assembledSubscribeOn = subscribeOnHook != null ? RxJavaPlugins.onAssembly((Completable) subscribedOn) : subscribedOn;
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
            Completable observedOn = new CompletableObserveOn(assembledSubscribeOn, mainScheduler);
            Function observeOnHook = RxJavaPlugins.getOnCompletableAssembly();
            (observeOnHook != null ? RxJavaPlugins.onAssembly((Completable) observedOn) : observedOn).subscribe(new CloseTask(this));
            return;
        }
        // Counts consents whose final value is on. For example, one consent on, one off, and one
        // off with a pending on edit give 2.
        int selectedCount = 0;
        for (BaseConsent consent : this.consents) {
            // Copies consentProfileId from each service consent with the same id, so with
            // duplicate ids the last match wins. When showConsentList passes null the consent list
            // is empty, and this loop is never reached.
            for (BaseConsent serviceConsent : serviceConsents) {
                if (consent.getId().equals(serviceConsent.getId())) {
                    consent.setConsentProfileId(serviceConsent.getConsentProfileId());
                }
            }
            // Pending values are written into the model objects themselves, which is why the map
            // can be cleared right after the loop.
            Boolean consentValue = (Boolean) this.selectedConsents.get(consent);
            if (consentValue != null) {
                consent.setValue(consentValue.booleanValue());
            }
            if (consent.getValue()) {
                selectedCount++;
            }
        }
        // After this, isOnboarding, hasUnresolvedMandatory and SelectionPredicate see no pending
        // edits.
        this.selectedConsents.clear();
        ((ConsentContract.ConsentScreen) this.mView).setVisible(false);
        // Reported only when at least one consent ends up on and the view is a bottom sheet. The
        // event name follows the sheet's consent type. The label is first_onboarding only when the
        // sheet shows all consents during onboarding. The count is sent as text, for example "2".
        if (selectedCount > 0 && (this.mView instanceof BaseConsentBottomSheetFragment)) {
            boolean isFirstLaunch = ((BaseConsentBottomSheetFragment) this.mView).shouldShowAllConsents();
            AnalyticsTracker2 analyticsTracker2 = this.analytics;
            String str = ((BaseConsentBottomSheetFragment) this.mView).createPresenter() == ConsentType.PRIVACY ? "legal_consent_collection" : "push_consent_collected";
            AnalyticsEvent addParam = AnalyticsEvent.create();
            addParam.params.put("label", (isFirstLaunch && this.dataSource.isOnboarding()) ? "first_onboarding" : "subsequent_startup");
            Map map = addParam.params;
            String s = String.valueOf(selectedCount);
            map.put("count", s);
            analyticsTracker2.track(str, addParam);
        }
        // Progress is hidden only when the view has a listener and that listener is enabled.
        if (((ConsentContract.ConsentScreen) this.mView).getListener() != null && ((ConsentContract.ConsentScreen) this.mView).getListener().isEnabled()) {
            ((ConsentContract.ConsentScreen) this.mView).hideProgress();
        }
        // Subclass hook, empty here; it is reached only on the non-abort path.
        onFinished();
    }

    /**
     * The dialog is mandatory only when the consent is mandatory and the CMS settings forbid
     * skipping. For example, a mandatory consent with skipping allowed gets false.
     */
    protected void applyMandatoryState(Consent consent, ConsentDialog dialog) {
        dialog.setMandatory(consent.getMandatory() && !this.settingsProvider.getSettingSettings().isSkippingMandatoryConsentsAllowed());
    }

    // True when a mandatory consent was switched off by the user
    protected boolean hasUnresolvedMandatory() {
        // Scans pending edits only, so a mandatory consent that is off in the model but untouched
        // by the user does not count.
        for (Map.Entry<Consent, Boolean> entry : this.selectedConsents.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue() && ((Consent) entry.getKey()).getMandatory()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tracks consent_read_consent before forwarding the new state to the router. first_onboarding
     * is yes only when the state is on during onboarding.
     */
    @Override
    public final void setConsentChecked(Consent consent, boolean state) {
        AnalyticsTracker2 analyticsTracker2 = this.analytics;
        String serviceId = getServiceId();
        AnalyticsEvent addParam = AnalyticsEvent.create();
        addParam.params.put("first_onboarding", (state && this.dataSource.isOnboarding()) ? "yes" : "no");
        addParam.params.put("label", consent.getName());
        addParam.params.put("consent_id", consent.getId());
        analyticsTracker2.trackAction(serviceId, "consent_read_consent", addParam);
        ((ConsentContract.ConsentItemView2) this.mRouter).setConsent(consent, state);
    }

    /**
     * Keeps only real differences: the first change stores the new value, and a change back to the
     * model's value removes it. For example, a consent that is on in the model, toggled off and
     * then on, leaves no entry.
     */
    @Override
    public final void updateConsent(Consent consent, boolean consentValue) {
        if (!this.selectedConsents.containsKey(consent)) {
            this.selectedConsents.put(consent, Boolean.valueOf(consentValue));
        } else if (consentValue == consent.getValue()) {
            this.selectedConsents.remove(consent);
        }
        // With the third consent version the screen stays visible and only the save button follows
        // pending edits. Otherwise visibility itself follows them, the same rule hideEmptyState
        // applies.
        if (this.settingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            ((ConsentContract.ConsentScreen) this.mView).setVisible(true);
            ((ConsentContract.ConsentScreen) this.mView).setSaveEnabled(this.selectedConsents.size() != 0);
            return;
        }
        ((ConsentContract.ConsentScreen) this.mView).setVisible(this.selectedConsents.size() != 0);
    }

    /**
     * mForm is assigned only for a non-empty list in showConsentList, so this expects that to have
     * happened.
     */
    @Override
    public void showError(Throwable error) {
        ((ConsentContract.ConsentScreen) this.mView).clearSelection();
        this.mForm.reset();
        Logger3.log(error);
    }

    /**
     * Only logs; the view and pending edits are left as they are.
     */
    @Override
    public final void showLoadError(Throwable error) {
        Logger3.log(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the visibility rule from pending edits each time the screen resumes.
        hideEmptyState();
    }

    @Override
    public final void hideEmptyState() {
        if (this.settingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            ((ConsentContract.ConsentScreen) this.mView).setVisible(true);
            ((ConsentContract.ConsentScreen) this.mView).setSaveEnabled(this.selectedConsents.size() != 0);
            return;
        }
        ((ConsentContract.ConsentScreen) this.mView).setVisible(this.selectedConsents.size() != 0);
    }

    /**
     * Sends one event per pending edit, then writes every consent's effective value to the
     * preferences. The map is not cleared, so subclass overrides that call super still see the
     * same edits.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void notifyConsentsChanged() {
        for (Map.Entry<Consent, Boolean> consent : this.selectedConsents.entrySet()) {
            // The label carries the consent name, not its id. The action is consent_give or
            // consent_revoke, taken from the pending value.
            String consentID = ((Consent) consent.getKey()).getName();
            String mandatory = ((Consent) consent.getKey()).getMandatory() ? "mandatory" : "optional";
            String action = ((Boolean) consent.getValue()).booleanValue() ? "consent_give" : "consent_revoke";
            AnalyticsTracker2 analyticsTracker2 = this.analytics;
            String serviceId = getServiceId();
            AnalyticsEvent addParam = AnalyticsEvent.create();
            addParam.params.put("label", consentID);
            addParam.params.put("status", mandatory);
            analyticsTracker2.trackAction(serviceId, action, addParam);
        }
        // fromIterable with no scheduler emits synchronously on the calling thread.
        // ConsentChangeConsumer writes the pending value when present, else the model value, and
        // errors go to ConsentErrorConsumer.
        Observable.fromIterable(this.consents).subscribe(new ConsentChangeConsumer(this), ConsentErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Hook run at the end of a showConsents round that did not abort; OnboardingPresenter starts
     * its next activity here.
     */
    protected void onFinished() {
    }

    /**
     * Reads the consents again through the interactor.
     */
    @Override
    public void load() {
        ((ConsentContract.ConsentSaver) this.mInteractor).refresh();
    }

    /**
     * Drops the pending edits and leaves the screen.
     */
    @Override
    public void skip() {
        this.selectedConsents.clear();
        ((ConsentContract.ConsentScreen) this.mView).finish();
    }

    @Override
    public void logOut() {
        this.dataSource.logout();
    }

    @Override
    public final void showMessage(CharSequence message) {
        ((ConsentContract.ConsentItemView2) this.mRouter).setTitle(message);
    }

    @Override
    public void closeScreen() {
    }

    @Override
    public final void showContent() {
        ((ConsentContract.ConsentScreen) this.mView).setEditable(true);
    }

    /**
     * Stores the list, then either finishes at once when it is empty or builds the form whose
     * changes drive saving. The screen ends up non-editable on both paths.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void showConsentList(List<Consent> consents) {
        this.consents = consents;
        ((ConsentContract.ConsentScreen) this.mView).showErrorView();
        // An empty list finishes at once through showConsents(null), which never reads the null
        // argument because there are no consents to match.
        if (consents.size() == 0) {
            ((ConsentContract.ConsentScreen) this.mView).setLoading(true);
            showConsents(null);
        } else {
            ((ConsentContract.ConsentScreen) this.mView).setLoading(false);
            // A new form is created on each call and replaces the previous one in mForm.
            this.mForm = createForm();
            ((ConsentContract.ConsentScreen) this.mView).bindConsents(consents);
            for (int i = 0; i < consents.size(); i++) {
                // The flag is true for every consent except the last; for example, three consents
                // get true, true, false.
                ConsentDialog consentDialog = ((ConsentContract.ConsentScreen) this.mView).showConsentDetail((Consent) consents.get(i), Boolean.valueOf(i != consents.size() - 1));
                // Mandatory state is applied before the dialog joins the form.
                applyMandatoryState((Consent) consents.get(i), consentDialog);
                this.mForm.addItem(consentDialog);
            }
            this.mForm.setContainer(((ConsentContract.ConsentScreen) this.mView).getSubmitInput());
            // Reload and save the consents each time the form emits true
            Observable changes = this.mForm.observeChanges();
            // Hand-built filter over the change stream, passed through the Observable assembly
            // hook when one is installed. False emissions never reach ReloadConsumer2.
            BooleanTruePredicate2 predicate = BooleanTruePredicate2.INSTANCE;
            ObjectHelper.requireNonNull(predicate, "predicate is null");
            Observable filtered = new ObservableFilter<>(changes, predicate);
            Function observableHook = RxJavaPlugins.getOnObservableAssembly();
            (observableHook != null ? RxJavaPlugins.onAssembly((Observable) filtered) : filtered).subscribe(new ReloadConsumer2(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // The toggle listener sets save enabled and visibility to the same flag. It and the
            // container are in place before validate runs.
            this.mForm.setToggleListener(new ToggleListener2(this));
            this.mForm.validate();
            ((ConsentContract.ConsentScreen) this.mView).setVisible(false);
        }
        ((ConsentContract.ConsentScreen) this.mView).setEditable(false);
    }

    @Override
    public final void hideLoading() {
        // Delegates to onSaveRequested, so a subclass override of the save path runs here too.
        onSaveRequested();
    }

    @Override
    public final void showLoading() {
        // Runs only when the screen title equals privacy, ignoring case; otherwise this does
        // nothing.
        if ("privacy".equalsIgnoreCase(((ConsentContract.ConsentScreen) this.mView).getScreenTitle())) {
            // Equivalent of fromIterable(consents).map(ConsentValueMapper).toList(16), with each
            // stage passed through its assembly hook. The mapper writes pending values into the
            // models before ConsentListConsumer2 reports the counts.
            Observable source = Observable.fromIterable(this.consents);
            ConsentValueMapper mapper = new ConsentValueMapper(this);
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            Observable mapped = new ObservableMap<>(source, mapper);
            Function observableHook = RxJavaPlugins.getOnObservableAssembly();
            Observable assembled = observableHook != null ? RxJavaPlugins.onAssembly((Observable) mapped) : mapped;
            // 16 is only the initial list capacity; longer lists are still collected in full.
            ObjectHelper.verifyPositive(16, "capacityHint");
            Single listSingle = new ObservableToListSingle<>(assembled, 16);
            Function singleHook = RxJavaPlugins.getOnSingleAssembly();
            (singleHook != null ? RxJavaPlugins.onAssembly((Single) listSingle) : listSingle).subscribe(new ConsentListConsumer2(this), Functions.ON_ERROR_MISSING);
        }
    }

    /**
     * Copies pending values into the models and passes the full list, not only the changed
     * consents, to ConsentListSaver. That saver calls interactor.saveConsents with the screen
     * title and service name, and the stream runs synchronously.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void onSaveRequested() {
        ((ConsentContract.ConsentScreen) this.mView).hideErrorView();
        Observable source = Observable.fromIterable(this.consents);
        SavedValueMapper mapper = new SavedValueMapper(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Observable mapped = new ObservableMap<>(source, mapper);
        Function observableHook = RxJavaPlugins.getOnObservableAssembly();
        Observable assembled = observableHook != null ? RxJavaPlugins.onAssembly((Observable) mapped) : mapped;
        ObjectHelper.verifyPositive(16, "capacityHint");
        Single listSingle = new ObservableToListSingle<>(assembled, 16);
        Function singleHook = RxJavaPlugins.getOnSingleAssembly();
        (singleHook != null ? RxJavaPlugins.onAssembly((Single) listSingle) : listSingle).subscribe(new ConsentListSaver(this), Functions.ON_ERROR_MISSING);
    }

    @Override
    public final boolean isReadOnly() {
        return this.dataSource.isOnboarding();
    }

    @Override
    public final boolean isSaveEnabled() {
        return this.settingsProvider.getSettingSettings().isSimplifiedConsentGroupingEnabled();
    }

    @Override
    public final boolean hasChanges() {
        return this.settingsProvider.getSettingSettings().isEnableServiceLevelConsent();
    }

    @Override
    public final View getRootView() {
        return ((ConsentContract.ConsentItemView2) this.mRouter).getView();
    }

    /**
     * True whenever the list has any consent, regardless of selectedConsents.
     */
    @Override
    public final boolean hasPendingChanges() {
        return this.consents.size() > 0;
    }

    @Override
    public final boolean isLoading() {
        return this.serviceSettings.isRunning();
    }

    @Override
    public final FormValidator getToolbar() {
        // Null until showConsentList has built a form for a non-empty list.
        return this.mForm;
    }

    @Override
    public final void hideContent() {
        // Guarded because the form exists only after a non-empty list was shown.
        if (this.mForm != null) {
            this.mForm.validate();
        }
    }

    @Override
    public ConsentStream<StreamData<List<ServiceItem2>>> observeConsentStream() {
        // DetailsViewFactory.initialize runs before each create. The stream gets the view context,
        // a RefreshTask that calls interactor.refresh, the io scheduler and a CloseHost action.
        DetailsViewFactory.initialize();
        Context viewContext = ((ConsentContract.ConsentScreen) this.mView).getViewContext();
        ConsentContract.ConsentSaver interactor = (ConsentContract.ConsentSaver) this.mInteractor;
        RefreshTask refreshTask = new RefreshTask(interactor);
        Action closeHostAction = new Action("Action.CloseHost");
        return DetailsViewFactory.create(viewContext, refreshTask, Schedulers.io(), closeHostAction);
    }

    @Override
    public ConsentStream<List<BaseConsent>> observeBaseConsents() {
        // Uses the same factory without a refresh task or action, passing the extra true flag.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(((ConsentContract.ConsentScreen) this.mView).getViewContext(), null, Schedulers.io(), null, true);
    }

    // Notification and settings screens only count the form as selected when consents were changed
    protected final FormValidator createForm() {
        // SelectionPredicate makes the form report a selection only while selectedConsents is
        // non-empty. Other presenters keep the form's default check.
        FormValidator form = FormValidator.create();
        if ((this instanceof NotificationPresenter) || (this instanceof SettingConsentPresenter)) {
            form.setSelectionCheck(new SelectionPredicate(this));
        }
        return form;
    }

    @Override
    public final boolean isOnboarding() {
        // Returns false and shows progress when edits are pending, true otherwise. For example,
        // one pending toggle gives false and a visible progress indicator.
        if (this.selectedConsents.size() > 0) {
            ((ConsentContract.ConsentScreen) this.mView).showProgress();
            return false;
        }
        return true;
    }
}
