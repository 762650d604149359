package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultEmptyListItemView;

import dagger.MembersInjector;

public final class SearchResultEmptyListItemView_MembersInjector
  implements MembersInjector<SearchResultEmptyListItemView>
{
  public static void injectMLanguageService(SearchResultEmptyListItemView view, LanguageService languageService)
  {
    view.mLanguageService = languageService;
  }
}
