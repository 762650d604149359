package app.resources;

/**
 * The contact view of help (the ways to reach support) that HelpAndSupportBuilderImpl attaches a
 * presenter to.
 */
public final class ContactContract {
    public interface ContactNavigationView extends BaseView2<ContactPresenter> {
    }
}
