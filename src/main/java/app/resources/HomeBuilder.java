/*
 * Builds the Intent for each menu destination and the fragment for each home tab. Most
 * destinations go through createTabIntent, which targets HomeBlankActivity, puts the TabType's
 * name in EXTRA_TAB and can add the clear-stack flags. Settings, profile, the home gateway and
 * notifications are handed to other navigators and builders, which are held as Dagger Lazy
 * wrappers and resolved on their first get(). Each overload without a clearStack argument passes
 * false. createHomeIntent is the only method that always clears the stack. Shortcuts become
 * ACTION_VIEW intents on a deep-link URI.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.home.components.notimplemented.NotImplementedHomeFragment;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.cms.MenuSettings;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.meldalio.oneapp.notificationinterface.INotificationDataManager;
import com.meldalio.oneapp.notificationinterface.INotificationModelStream;
import com.meldalio.oneapp.notificationinterface.INotificationSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import java.util.List;

import dagger.Lazy;

/**
 * The home feature's builder: the MenuIntentFactory behind every menu destination, and the wiring
 * of the home screens and their tabs. Home destinations open the home host with the tab to show in
 * {@link #EXTRA_TAB}; settings and profile are opened through the settings navigator; shortcuts
 * become deep links, which the home host takes too.
 */
public class HomeBuilder implements MenuIntentFactory {
    /**
     * Intent extra holding the name of the HomeFragment.TabType to show.
     */
    public static final String EXTRA_TAB = "HomeBuilder.Tab";
    /**
     * Already ends in "://", so createIntentFor appends the menu item id directly with no
     * separator of its own.
     */
    static final String DEEP_LINK_SCHEME = "telekom://";
    /**
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. With both
     * set, the target starts as the root of a fresh task and the activities of the existing task
     * are finished.
     */
    private static final int CLEAR_STACK_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * A Lazy creates its instance on the first get() and returns that same instance afterwards, so
     * no repository or builder is made until a method that needs it runs.
     */
    protected final Lazy<MenuRepository> menuRepository;
    protected final Lazy<ShortcutRepository> shortcutRepository;
    protected final Lazy<SettingNavigator> settingNavigator;
    protected final Lazy<IHomeGatewayBuilder> homeGatewayBuilder;
    protected final Lazy<INotificationBuilder> notificationBuilder;
    protected final Lazy<IHelpAndSupportBuilder> helpAndSupportBuilder;
    public final SessionVariables sessionVariables;

    /**
     * The parameter order is the one HomeModule.provideHomeBuilder passes.
     */
    public HomeBuilder(Lazy<ConfigCache> configCache, Lazy<MenuRepository> menuRepository, Lazy<IMenuBuilder> menuBuilder,
                       Lazy<SettingNavigator> settingNavigator, Lazy<ShortcutRepository> shortcutRepository,
                       Lazy<AuthSession> authSession, Lazy<BenefitsServiceBuilder> benefitsServiceBuilder,
                       Lazy<IHomeGatewayBuilder> homeGatewayBuilder, Lazy<INotificationBuilder> notificationBuilder,
                       IMenuEventEmitter menuEventEmitter, ICmsDataManager cmsDataManager,
                       Lazy<IHelpAndSupportBuilder> helpAndSupportBuilder, NetworkStore networkStore,
                       Lazy<ContextualHelpFactory> contextualHelpFactory, IMenuDataManager menuDataManager,
                       SessionVariables sessionVariables, AnalyticsTracker2 analyticsTracker2,
                       INotificationDataManager notificationDataManager, INotificationModelStream notificationModelStream,
                       INotificationSettingsProvider notificationSettingsProvider, Gson gson, SessionCache sessionCache,
                       Lazy<ServiceRepository> serviceRepository, Lazy<BillingRepository> billingRepository,
                       ConfigStore configStore, Lazy<IGlobalSettingsProvider> globalSettingsProvider,
                       LanguageService languageService, AnalyticsTracker analyticsTracker,
                       Lazy<InFlightFactory> inFlightFactory, SearchFilterController searchFilterController,
                       DateFormatUtil dateFormatUtil, AppEnvironment appEnvironment, FabricUtil fabricUtil,
                       IServiceCmsSettingsProvider servicesProvider) {
        // Storing the Lazy wrappers without calling get() keeps construction from creating any of
        // these dependencies.
        this.menuRepository = menuRepository;
        this.shortcutRepository = shortcutRepository;
        this.settingNavigator = settingNavigator;
        this.homeGatewayBuilder = homeGatewayBuilder;
        this.notificationBuilder = notificationBuilder;
        this.helpAndSupportBuilder = helpAndSupportBuilder;
        this.sessionVariables = sessionVariables;
    }

    /**
     * The home's tabs, as the CMS menu names them.
     */
    public List<MenuSettings.Item> getMenuItems() {
        // Each call reads the repository again, so the list reflects whatever the repository holds
        // at that moment.
        return menuRepository.get().getMenuItems();
    }

    public List<ShortcutMenuItem> getShortcuts() {
        return shortcutRepository.get().getShortcuts();
    }

    /**
     * The tab of a menu destination: the feature's home tab where the app has one, else the
     * not-implemented tab with the destination's name.
     */
    public HomeFragment<?> createTab(MenuSettings.Item item) {
        // The menu item is checked in this order: HELP, OVERVIEW, BILLING. Any other menu item
        // falls through to the placeholder tab below.
        if (item.getMenuItem() == AppMenuItem.MenuItem.HELP) {
            // The help landing fragment gets an empty Bundle, so it starts with no arguments of
            // its own.
            return helpAndSupportBuilder.get().provideLandingFragment(new Bundle());
        }
        if (item.getMenuItem() == AppMenuItem.MenuItem.OVERVIEW) {
            // Every call creates a new fragment, and nothing is cached, so the caller owns the
            // instance it gets.
            return new com.meldalio.oneapp.service.components.landing.ServiceLandingFragment();
        }
        if (item.getMenuItem() == AppMenuItem.MenuItem.BILLING) {
            return new com.meldalio.oneapp.billing.components.billinghome.BillingHomeFragment();
        }
        NotImplementedHomeFragment tab = new NotImplementedHomeFragment();
        Bundle args = new Bundle();
        // The menu title travels in the fragment arguments under this literal key. Android
        // restores fragment arguments when the fragment is recreated, so the title survives
        // recreation.
        args.putString("NotImplementedActivity.ComponentName", item.getTitle());
        tab.setArguments(args);
        return tab;
    }

    /**
     * Gives the blank home screen its presenter, interactor and router.
     */
    public static void attachView(HomeBlankContract.View view) {
        // Builds a new presenter, interactor and router on every call. The router takes the view's
        // own context. The view keeps the presenter through setPresenter.
        view.setPresenter(new HomeBlankPresenter(view, new HomeBlankContract.HomeBlankInteractor(),
                new HomeBlankContract.HomeBlankRouter(view.getViewContext())));
    }

    /**
     * The tab travels as its enum constant name; for example, TabType.BILLING puts "BILLING" under
     * EXTRA_TAB. When clearStack is false, the Intent keeps no flags, so the host opens on top of
     * the current stack.
     */
    protected Intent createTabIntent(Context context, HomeFragment.TabType tab, boolean clearStack) {
        Intent intent = new Intent(context, HomeBlankActivity.class);
        intent.putExtra(EXTRA_TAB, tab.name());
        if (clearStack) {
            intent.setFlags(CLEAR_STACK_FLAGS);
        }
        return intent;
    }

    /**
     * Changes and returns the same Intent instance. setFlags replaces any flags the Intent already
     * carries rather than adding to them.
     */
    private static Intent clearStackIf(Intent intent, boolean clearStack) {
        if (clearStack) {
            intent.setFlags(CLEAR_STACK_FLAGS);
        }
        return intent;
    }

    @Override
    public Intent createDashboardIntent(Context context) {
        // The dashboard and the overview both open the OVERVIEW tab. The dashboard never clears
        // the stack.
        return createTabIntent(context, HomeFragment.TabType.OVERVIEW, false);
    }

    @Override
    public Intent createBillingIntent(Context context) {
        return createTabIntent(context, HomeFragment.TabType.BILLING, false);
    }

    @Override
    public Intent createTopUpIntent(Context context) {
        // Opens the home host on its TOPUP tab. createTopUpScreenIntent, by contrast, targets the
        // top-up activity directly.
        return createTabIntent(context, HomeFragment.TabType.TOPUP, false);
    }

    /**
     * The top-up screen, which the home's top-up tab opens.
     */
    public Intent createTopUpScreenIntent(Context context) {
        // Carries no extras and no flags, so the top-up screen opens on top of the current stack.
        return new Intent(context, com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity.class);
    }

    @Override
    public Intent createHelpIntent(Context context) {
        // Delegates with clearStack false.
        return createHelpIntent(context, false);
    }

    @Override
    public Intent createHelpIntent(Context context, boolean clearStack) {
        return createTabIntent(context, HomeFragment.TabType.HELP, clearStack);
    }

    @Override
    public Intent createMoreIntent(Context context) {
        return createMoreIntent(context, false);
    }

    @Override
    public Intent createMoreIntent(Context context, boolean clearStack) {
        return createTabIntent(context, HomeFragment.TabType.MORE, clearStack);
    }

    @Override
    public Intent createOverviewIntent(Context context) {
        return createOverviewIntent(context, false);
    }

    @Override
    public Intent createOverviewIntent(Context context, boolean clearStack) {
        return createTabIntent(context, HomeFragment.TabType.OVERVIEW, clearStack);
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return createSettingsIntent(context, false);
    }

    @Override
    public Intent createSettingsIntent(Context context, boolean clearStack) {
        // The settings navigator builds the Intent. clearStackIf then overwrites its flags only
        // when clearStack is true.
        return clearStackIf(settingNavigator.get().createSettingsIntent(context), clearStack);
    }

    /**
     * Support is reached through the help tab.
     */
    @Override
    public Intent createSupportIntent(Context context) {
        return createSupportIntent(context, false);
    }

    @Override
    public Intent createSupportIntent(Context context, boolean clearStack) {
        // Maps to the same HELP tab as createHelpIntent. For the same clearStack value, both
        // methods build equal Intents.
        return createTabIntent(context, HomeFragment.TabType.HELP, clearStack);
    }

    /**
     * A shortcut opens the deep link named by its menu item id, for example telekom://billing.
     */
    @Override
    public Intent createIntentFor(ShortcutMenuItem item) {
        // No Context or component is set, so Android picks the activity by matching the URI
        // against intent filters. Uri.parse does not encode, so the id is used exactly as getId
        // returns it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(DEEP_LINK_SCHEME + item.getMenuItem().getId()));
    }

    @Override
    public Intent createProfileIntent(Context context) {
        // Has no clearStack variant. The Intent is returned as the navigator builds it.
        return settingNavigator.get().createProfileIntent(context);
    }

    /**
     * The home is the root of the signed-in stack, so everything below it is cleared.
     */
    @Override
    public Intent createHomeIntent(Context context) {
        // Gives the same result as createOverviewIntent(context, true).
        return createTabIntent(context, HomeFragment.TabType.OVERVIEW, true);
    }

    /**
     * The home gateway (telekom://homegateway), built by the home-gateway builder.
     */
    @Override
    public Intent createIntent(Context context, boolean clearStack) {
        // clearStack is passed through to the home-gateway builder. No flags are applied here.
        return homeGatewayBuilder.get().provideHomeGatewayIntent(context, clearStack);
    }

    /**
     * The notifications inbox, built by the notification builder.
     */
    public Intent createNotificationsIntent(Context context) {
        // Each call resolves the notification builder through its Lazy. The builder is created
        // only on the first call.
        return notificationBuilder.get().createNotificationsIntent(context);
    }
}
