package app.resources;

/**
 * Loads the help category tree through HelpCategoryService in the app's language and hands the
 * outcome to the repository.
 */
@ComponentScope
public class HelpAndSupportDataSource {
    public final HelpAndSupportRepository repository;
    public final HelpCategoryService api;
    public final LanguageService settings;

    public HelpAndSupportDataSource(HelpAndSupportRepository repository, HelpCategoryService api, LanguageService settings) {
        this.repository = repository;
        this.api = api;
        this.settings = settings;
    }
}
