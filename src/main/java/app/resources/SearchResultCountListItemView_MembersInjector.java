/*
 * Dagger members injector that sets a SearchResultCountListItemView's mLanguageService field.
 * create wraps the provider, and injectMembers takes an instance from it on every call and passes
 * it to the static setter, which can also be called on its own.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultCountListItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchResultCountListItemView_MembersInjector
  implements MembersInjector<SearchResultCountListItemView>
{
  private final Provider<LanguageService> languageServiceProvider;

  private SearchResultCountListItemView_MembersInjector(Provider<LanguageService> languageServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<SearchResultCountListItemView> create(Provider<LanguageService> languageServiceProvider) {
    return new SearchResultCountListItemView_MembersInjector(languageServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultCountListItemView instance) {
    // get runs on each injection, so the provider's scope decides whether views share one service.
    injectMLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectMLanguageService(SearchResultCountListItemView view, LanguageService languageService)
  {
    view.mLanguageService = languageService;
  }
}
