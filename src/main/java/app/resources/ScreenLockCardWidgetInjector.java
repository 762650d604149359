/*
 * Dagger members injector for BaseScreenLockCardWidget. create stores one Provider for each field.
 * injectMembers asks each Provider for a value at injection time and assigns it through the static
 * inject methods, in this order: analytics tracker, builder, language service. Each static setter
 * assigns one field and can be called on its own.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.resources.ScreenLockContracts.ScreenLockSubView;

public final class ScreenLockCardWidgetInjector<P extends ScreenLockSubView> implements MembersInjector<BaseScreenLockCardWidget<P>> {
   private final Provider<AnalyticsTracker2> mAnalyticsUtilProvider;

   private final Provider<ScreenLockBuilder> mBuilderProvider;

   private final Provider<LanguageService> mLanguageServiceProvider;

   /**
    * Private, so instances can only come from create.
    */
   private ScreenLockCardWidgetInjector(Provider<AnalyticsTracker2> mAnalyticsUtilProvider, Provider<ScreenLockBuilder> mBuilderProvider, Provider<LanguageService> mLanguageServiceProvider) {
      this.mAnalyticsUtilProvider = mAnalyticsUtilProvider;
      this.mBuilderProvider = mBuilderProvider;
      this.mLanguageServiceProvider = mLanguageServiceProvider;
   }

   public static <P extends ScreenLockSubView> MembersInjector<BaseScreenLockCardWidget<P>> create(Provider<AnalyticsTracker2> mAnalyticsUtilProvider, Provider<ScreenLockBuilder> mBuilderProvider, Provider<LanguageService> mLanguageServiceProvider) {
      return new ScreenLockCardWidgetInjector<P>(mAnalyticsUtilProvider, mBuilderProvider, mLanguageServiceProvider);
   }

   @Override
   public void injectMembers(BaseScreenLockCardWidget<P> instance) {
      // get is called on every injection, so whether widgets share an instance depends on how each
      // Provider is scoped.
      injectAnalyticsUtil(instance, mAnalyticsUtilProvider.get());
      injectBuilder(instance, mBuilderProvider.get());
      injectLanguageService(instance, mLanguageServiceProvider.get());
   }

   public static <P extends ScreenLockSubView> void injectAnalyticsUtil(
         BaseScreenLockCardWidget<P> baseScreenLockCardWidget, AnalyticsTracker2 mAnalyticsUtil) {
      // The widget class is in another package, so this field has to be public for the direct
      // assignment to compile.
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
