package app.resources;

/**
 * The support form's server calls: the ticket calls of SupportTicketService and the form's
 * categories of HelpCategoryService.
 */
@ComponentScope
public class SupportFormRepository {
    public final HelpCategoryService categoryService;

    public SupportFormRepository(HelpCategoryService categoryService) {
        this.categoryService = categoryService;
    }
}
