package app.resources;

/**
 * The support form's server calls: its categories through HelpCategoryService in the app's
 * language, and the ticket and billing calls of SupportTicketService.
 */
@ComponentScope
public class SupportFormDataSource {
    public final HelpCategoryService categoryService;
    public final LanguageService categoryKeyProvider;
    public final SupportTicketService apiClient;

    public SupportFormDataSource(HelpCategoryService categoryService, LanguageService categoryKeyProvider,
                                 SupportTicketService apiClient) {
        this.categoryService = categoryService;
        this.categoryKeyProvider = categoryKeyProvider;
        this.apiClient = apiClient;
    }
}
