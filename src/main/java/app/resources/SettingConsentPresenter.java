package app.resources;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

/**
 * Presenter of the consents in the settings. Unlike the onboarding sheets, a save that would
 * refuse a mandatory consent first asks the user (signing out or keeping the consent), and a
 * finished save tells the screen its changes are stored.
 */
public class SettingConsentPresenter extends BaseConsentPresenter2<ConsentContract.ConsentItemView2> {

    public SettingConsentPresenter(ConsentContract.ConsentScreen view, ConsentContract.ConsentSaver interactor, ConsentContract.ConsentItemView2 consentItemView, ServiceLocator serviceLocator, IMenuEventEmitter menuCmsInterface, AnalyticsTracker2 analyticsTracker, ISettingCmsSettingsProvider settingCmsSettingsProvider, ConsentPreferences consentSaver, SettingCallback serviceSettings, SearchFilterController navigationHelper) {
        super(view, interactor, consentItemView, serviceLocator, menuCmsInterface, analyticsTracker, settingCmsSettingsProvider, consentSaver, serviceSettings, navigationHelper);
    }

    /**
     * The settings' privacy screen also lists the user's home gateways, each opening its own
     * consents; the screen adds that section once, when it is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.mView.hideSaveButton();
    }

    @Override
    public String getServiceId() {
        return "Settings";
    }

    /**
     * Shows a freshly loaded list: the edits of an earlier list are dropped, and the save control
     * saves through {@link #onSaveClicked()}.
     */
    @Override
    public void showConsentList(List<Consent> consents) {
        this.selectedConsents.clear();
        ConsentContract.ConsentScreen view = this.mView;
        if (consents.isEmpty()) {
            super.showConsentList(consents);
            return;
        }
        this.consents = consents;
        view.showErrorView();
        view.setLoading(false);
        this.mForm = createForm();
        view.bindConsents(consents);
        for (int i = 0; i < consents.size(); i++) {
            ConsentDialog consentDialog = view.showConsentDetail(consents.get(i), i != consents.size() - 1);
            applyMandatoryState(consents.get(i), consentDialog);
            this.mForm.addItem(consentDialog);
        }
        this.mForm.setContainer(view.getBackNavigator());
        this.mCompositeDisposable.add(this.mForm.observeChanges()
                .filter(BooleanTruePredicate22.INSTANCE)
                .subscribe(new ReloadConsumer22(this)));
        this.mForm.setToggleListener(new ToggleListener22(this));
        this.mForm.validate();
        view.setVisible(false);
        view.setEditable(false);
    }

    /**
     * The edits are stored: the screen hides its save bar.
     */
    @Override
    protected void onFinished() {
        this.mView.showSavedMessage();
    }

    /**
     * A save that would refuse a mandatory consent asks first; any other save tracks the accepted
     * consents and saves.
     */
    private void onSaveClicked() {
        if (hasUnresolvedMandatory()) {
            this.mForm.reset();
            this.mView.hideKeyboard();
            return;
        }
        showLoading();
        onSaveRequested();
    }

    /**
     * With the third consent version the save bar stays and only its save control follows the
     * form; otherwise the bar shows while the form can be saved.
     */
    private void onSaveToggled(boolean show) {
        if (this.settingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            this.mView.setVisible(true);
            this.mView.setSaveEnabled(show);
            return;
        }
        this.mView.setSaveEnabled(show);
        this.mView.setVisible(show);
    }

    static boolean access$5300(Boolean save) {
        return save.booleanValue();
    }

    static void access$5400(SettingConsentPresenter presenter) {
        presenter.onSaveClicked();
    }

    static void access$5500(SettingConsentPresenter presenter, boolean show) {
        presenter.onSaveToggled(show);
    }
}
