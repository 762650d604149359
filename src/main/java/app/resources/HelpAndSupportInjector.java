/*
 * Declares one inject overload per help screen or list-item type, and the implementing component
 * fills each argument's @Inject members. The overload is chosen by the argument's static type, so
 * a caller must pass the exact class listed here.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultCountListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultEmptyListItemView;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;

/**
 * Members injection for the help screens and their list items; the installed component implements it.
 */
public interface HelpAndSupportInjector {
    /**
     * The landing fragment is injected as this type, so a subclass passed here gets only the
     * members this class declares.
     */
    void inject(HelpAndSupportLandingFragment fragment);

    void inject(SearchHelpAndSupportCardListItemView view);

    void inject(SearchResultCountListItemView view);

    void inject(SearchResultEmptyListItemView view);

    void inject(com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment fragment);

    void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity activity);

    void inject(com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity activity);

    void inject(com.meldalio.oneapp.helpandsupport.components.cardlistitem.TicketItemView view);

    void inject(com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment fragment);
}
