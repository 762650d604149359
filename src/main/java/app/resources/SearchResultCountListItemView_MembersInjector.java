package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultCountListItemView;

import dagger.MembersInjector;

/**
 * Field injection helper that assigns the language service directly to the view's field.
 */
public final class SearchResultCountListItemView_MembersInjector
  implements MembersInjector<SearchResultCountListItemView>
{
  public static void injectMLanguageService(SearchResultCountListItemView view, LanguageService languageService)
  {
    view.mLanguageService = languageService;
  }
}
