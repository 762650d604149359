/*
 * Declares the four launcher-screen contracts: interactor, presenter, router and view. Shared
 * types link them. The router builds BaseDialogFragment objects, which the view's showDialog
 * takes. The view's getPendingIntent returns the type that the router's schedulePendingIntent
 * accepts. The interactor's getTargetClass yields a Class that can be passed to the router's
 * startActivity calls.
 */
package app.resources;

import android.app.PendingIntent;
import android.content.Intent;

import app.resources.AssetSource.AssetLists;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

import java.util.List;

public final class LauncherContracts {
    public interface LauncherInteractor extends Interactor<LauncherPresenter> {
        Class<?> getTargetClass();

        boolean handleIntent(Intent intent);

        boolean hasPendingNavigation();

        boolean isOffline();

        boolean isPushEnabled();

        boolean isTablet();

        void onBackPressed();

        void onPause();

        void onResume();

        boolean onNewIntent(Intent intent);

        void onTabSelected(int i);

        /**
         * setTimeout on the presenter, and setDelay and scheduleRefresh on the interactor, each
         * take a long; only scheduleRefresh names its unit, milliseconds, in its parameter.
         */
        void scheduleRefresh(long delayMillis);

        void setDelay(long delay);

        void setLoading(boolean loading);

        boolean shouldHandleIntent(Intent intent);
    }

    /**
     * LauncherPresenter extends BaseView directly, as ScreenPresenter does, so it can be passed
     * wherever a BaseView is expected.
     */
    public interface LauncherPresenter extends BaseView {
        void clearData();

        boolean isActive();

        /**
         * observeConfig pairs the asset lists with the startup config, the same two values that
         * showSession takes as separate arguments.
         */
        ConsentStream<Pair<AssetLists, StartupConfig>> observeConfig();

        ConsentStream<StreamData<AssetLists>> observeStreamData();

        void hideLoading();

        void navigateTo(Intent intent, boolean flag);

        void setTimeout(long timeout);

        void showAppUpdate(AppUpdateInfo appUpdateInfo);

        void showContent();

        void showContextualHelp(ContextualHelpResponse contextualHelpResponse);

        void showError(Throwable error);

        void showException(Throwable throwable);

        void showLanguageSettings(ISupportedLanguagesSettings iSupportedLanguagesSettings);

        void showMessage(String message);

        void showProgress(boolean visible);

        void showSession(AssetLists assetLists, StartupConfig startupConfig);

        void showStartupConfig(StartupConfig startupConfig);
    }

    /**
     * LauncherRouter extends BaseCmdFactory rather than ScreenRouter, so it is not a ScreenRouter,
     * and a ContextRouter subclass does not satisfy it by default.
     */
    public interface LauncherRouter extends BaseCmdFactory {
        Intent createShortcutIntent(ShortcutMenuItem shortcutMenuItem);

        BaseDialogFragment createAlertDialog(String title, String message, String buttonText, boolean cancelable);

        BaseDialogFragment createInfoDialog(String message);

        void finishLauncher();

        void navigateHome();

        void schedulePendingIntent(PendingIntent pendingIntent);

        void showBottomMenu(List<ServiceItem> list);

        void showLanguageSelection();

        void showMenuItems(List<ServiceItem> list);

        void showSidebarItems(List<ServiceItem> list);

        void showWelcome();

        void startActivity(Intent intent, Class<?> cls);

        void startActivityForResult(Intent intent, Class<?> cls);
    }

    /**
     * LauncherView is typed by LauncherPresenter through BaseView2, the same pattern ScreenView
     * uses for screen presenters.
     */
    public interface LauncherView extends BaseView2<LauncherPresenter> {
        void dismissDialogs();

        void finish();

        String getAppVersion();

        Intent getIntent();

        PendingIntent getPendingIntent();

        String getScreenName();

        void hideKeyboard();

        void initViews();

        void onPermissionGranted();

        void refreshUi();

        void requestPermissions();

        void setupToolbar();

        void showDialog(BaseDialogFragment baseDialogFragment);

        void showToolbar();
    }
}
