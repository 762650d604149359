package app.resources;

/**
 * The support form's data as the help builder hands it to the form: its SupportFormDataSource.
 */
@ComponentScope
public class SupportFormRepository extends SupportFormDataSource {
    public SupportFormRepository(HelpCategoryService categoryService, LanguageService categoryKeyProvider,
                                 SupportTicketService apiClient) {
        super(categoryService, categoryKeyProvider, apiClient);
    }
}
