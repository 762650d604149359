package app.resources;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import dagger.MembersInjector;

import app.resources.ScreenLockContracts.ScreenLockSubView;

/**
 * Member injector for BaseScreenLockCardWidget. Each method sets one field directly, and the
 * static methods declare their own P, separate from the class parameter.
 */
public final class ScreenLockCardWidgetInjector<P extends ScreenLockSubView> implements MembersInjector<BaseScreenLockCardWidget<P>> {
   public static <P extends ScreenLockSubView> void injectAnalyticsUtil(
         BaseScreenLockCardWidget<P> baseScreenLockCardWidget, AnalyticsTracker2 mAnalyticsUtil) {
      baseScreenLockCardWidget.mAnalyticsUtil = mAnalyticsUtil;
   }

   public static <P extends ScreenLockSubView> void injectBuilder(
         BaseScreenLockCardWidget<P> baseScreenLockCardWidget, ScreenLockBuilder mBuilder) {
      baseScreenLockCardWidget.mBuilder = mBuilder;
   }

   public static <P extends ScreenLockSubView> void injectLanguageService(
         BaseScreenLockCardWidget<P> baseScreenLockCardWidget, LanguageService mLanguageService) {
      baseScreenLockCardWidget.mLanguageService = mLanguageService;
   }
}
