/*
 * Fills the screen once in onCreate: the CMS document list first, then two info rows with the app
 * name and version under localized titles. A tapped document's url goes to openUrl from the base
 * presenter.
 */
package app.resources;

import com.meldalio.oneapp.cmsinterface.settings.cms.ILegalDocument;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettings;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;

import java.util.Collections;
import java.util.List;

import app.LegalDocumentsContract;

/**
 * Fills the legal documents screen from the CMS settings module and the app environment (the
 * app's name and version), and opens a tapped document's address.
 */
public class LegalDocumentsPresenterImpl extends BasePresenter<LegalDocumentsContract.LegalDocumentsView, Void, Void>
        implements LegalDocumentsContract.LegalDocumentsPresenter {
    private final ISettingCmsSettingsProvider settingsProvider;
    private final AppEnvironment environment;
    private final LanguageService languageService;

    public LegalDocumentsPresenterImpl(LegalDocumentsContract.LegalDocumentsView view, ISettingCmsSettingsProvider settingsProvider,
                                       AppEnvironment environment, LanguageService languageService) {
        super(view);
        this.settingsProvider = settingsProvider;
        this.environment = environment;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        ISettingCmsSettings settings = settingsProvider.getSettingSettings();
        // Without CMS settings the screen gets an empty list instead of failing; otherwise the
        // settings' list is passed on as it is.
        List<ILegalDocument> documents = settings == null ? Collections.emptyList() : settings.getLegalDocuments();
        mView.showLegalDocuments(documents);
        // The name row passes true and the version row false as the last argument.
        mView.addInfoItem(languageService.getString(R.string.legal_app_name_title), environment.getAppName(), true);
        mView.addInfoItem(languageService.getString(R.string.legal_app_version_title), environment.getAppVersion(), false);
    }

    @Override
    public void openDocument(ILegalDocument document) {
        // The url goes on exactly as the CMS document gives it.
        openUrl(document.getUrl());
    }
}
