package app.resources;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.TicketItemView;

import dagger.MembersInjector;

/**
 * Each method assigns one dependency straight to a ticket view field. The NameFormatter is stored
 * in mPhoneNumberTool.
 */
public final class TicketItemView_MembersInjector
  implements MembersInjector<TicketItemView>
{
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
