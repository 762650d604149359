/*
 * Dagger members injector for TicketItemView that fills mPhoneNumberTool, mDateFormatUtil and
 * mLanguageService from three providers. create wraps the providers, and injectMembers calls get
 * on each provider in that order and passes each result to its own static setter. Each setter can
 * also be called on its own to set a single field.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.TicketItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketItemView_MembersInjector
  implements MembersInjector<TicketItemView>
{
  /**
   * Typed NameFormatter, yet it fills the view's mPhoneNumberTool field.
   */
  private final Provider<NameFormatter> phoneNumberToolProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private TicketItemView_MembersInjector(Provider<NameFormatter> phoneNumberToolProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<LanguageService> languageServiceProvider) {
    this.phoneNumberToolProvider = phoneNumberToolProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<TicketItemView> create(Provider<NameFormatter> phoneNumberToolProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<LanguageService> languageServiceProvider) {
    return new TicketItemView_MembersInjector(phoneNumberToolProvider, dateFormatUtilProvider, languageServiceProvider);
  }

  @Override
  public void injectMembers(TicketItemView instance) {
    // Each get runs on every injection, so the providers' scopes decide whether ticket views share
    // instances.
    injectMPhoneNumberTool(instance, phoneNumberToolProvider.get());
    injectMDateFormatUtil(instance, dateFormatUtilProvider.get());
    injectMLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectMPhoneNumberTool(TicketItemView view, NameFormatter phoneNumberTool)
  {
    view.mPhoneNumberTool = phoneNumberTool;
  }
  
  public static void injectMDateFormatUtil(TicketItemView view, DateFormatUtil dateFormatUtil)
  {
    view.mDateFormatUtil = dateFormatUtil;
  }
  
  public static void injectMLanguageService(TicketItemView view, LanguageService languageService)
  {
    view.mLanguageService = languageService;
  }
}
