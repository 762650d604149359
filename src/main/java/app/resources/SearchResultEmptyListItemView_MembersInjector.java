/*
 * Dagger members injector that sets a SearchResultEmptyListItemView's mLanguageService field.
 * create wraps the provider, and injectMembers takes an instance from it on every call and passes
 * it to the static setter, which can also be called on its own.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultEmptyListItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchResultEmptyListItemView_MembersInjector
  implements MembersInjector<SearchResultEmptyListItemView>
{
  private final Provider<LanguageService> languageServiceProvider;

  private SearchResultEmptyListItemView_MembersInjector(Provider<LanguageService> languageServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<SearchResultEmptyListItemView> create(Provider<LanguageService> languageServiceProvider) {
    return new SearchResultEmptyListItemView_MembersInjector(languageServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultEmptyListItemView instance) {
    // get runs on each injection, so the provider's scope decides whether views share one service.
    injectMLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectMLanguageService(SearchResultEmptyListItemView view, LanguageService languageService)
  {
    view.mLanguageService = languageService;
  }
}
