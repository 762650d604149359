package app.resources;

/**
 * The landing's interactor: the category tree of HelpAndSupportPresenter, for the account the
 * user selected.
 */
public class HelpAndSupportLandingInteractor extends HelpAndSupportPresenter {
    protected final AccountSelection accountSelection;

    public HelpAndSupportLandingInteractor(HelpAndSupportRepository repository, HelpAndSupportDataSource dataSource,
                                           LanguageService languageService, ProfileRepository profileRepository,
                                           AccountSelection accountSelection) {
        super(dataSource, repository, languageService, profileRepository);
        this.accountSelection = accountSelection;
    }
}
