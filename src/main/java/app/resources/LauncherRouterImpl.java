/*
 * Turns the launcher's navigation requests into activity starts, dialogs and an alarm, all through
 * the context given to the constructor. Dialogs are LauncherMessageDialog instances that the
 * caller shows. Moves that leave the launcher (home, welcome) start the next activity and then
 * finish the launcher when the context is an Activity. Shortcut and home intents come from the
 * MenuIntentFactory, resolved on first use; the menu, bottom-menu and sidebar methods throw
 * instead of showing anything.
 */
package app.resources;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.components.launcher.LauncherMessageDialog;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

import java.util.List;

import dagger.Lazy;

/**
 * Navigation from the launcher. The sign-in screens open through the auth feature's AuthSession.
 */
public final class LauncherRouterImpl extends ContextRouter implements LauncherContracts.LauncherRouter {
    /**
     * Added to the current wall-clock time in schedulePendingIntent: an alarm set at time t is due
     * at t + 100 ms.
     */
    private static final long RESTART_DELAY_MS = 100L;

    /**
     * dagger.Lazy builds the factory on the first get() and returns that same one afterwards.
     */
    private final Lazy<MenuIntentFactory> menuIntentFactory;

    public LauncherRouterImpl(Context context, Lazy<MenuIntentFactory> menuIntentFactory) {
        super(context);
        this.menuIntentFactory = menuIntentFactory;
    }

    @Override
    public Intent createShortcutIntent(ShortcutMenuItem shortcutMenuItem) {
        return menuIntentFactory.get().createIntentFor(shortcutMenuItem);
    }

    @Override
    public BaseDialogFragment createAlertDialog(String title, String message, String buttonText, boolean cancelable) {
        return LauncherMessageDialog.newInstance(title, message, buttonText, cancelable);
    }

    @Override
    public BaseDialogFragment createInfoDialog(String message) {
        // Passes no title and no button text and is always cancelable, while createAlertDialog
        // lets the caller choose all of these.
        return LauncherMessageDialog.newInstance(null, message, null, true);
    }

    @Override
    public void finishLauncher() {
        // Only an Activity can be finished; with any other context the call does nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void navigateHome() {
        // The home is started before the launcher finishes, so the next screen is already
        // requested when this one closes.
        mContext.startActivity(menuIntentFactory.get().createHomeIntent(mContext));
        finishLauncher();
    }

    /**
     * Fires the intent shortly from now, for example to start the app again after it closed.
     */
    @Override
    public void schedulePendingIntent(PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so the alarm may go off later than now plus
        // RESTART_DELAY_MS if the device is asleep.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MS, pendingIntent);
    }

    @Override
    public void showBottomMenu(List<ServiceItem> list) {
        throw new UnsupportedOperationException("The launcher has no bottom menu");
    }

    /**
     * Casts the context, so this works only when the router was built with the LauncherActivity
     * itself; any other context throws ClassCastException.
     */
    @Override
    public void showLanguageSelection() {
        ((LauncherActivity) mContext).showLanguagePicker();
    }

    @Override
    public void showMenuItems(List<ServiceItem> list) {
        throw new UnsupportedOperationException("The launcher has no menu");
    }

    @Override
    public void showSidebarItems(List<ServiceItem> list) {
        throw new UnsupportedOperationException("The launcher has no sidebar");
    }

    /**
     * Opens the sign-in screens, the auth landing that the app's AuthSession makes, and closes the
     * launcher.
     */
    @Override
    public void showWelcome() {
        // The component container's instance is cast to CoreComponent, whose getSettingsProvider
        // gives the AuthSession.
        AuthSession authSession = ((CoreComponent) ComponentContainer.get()).getSettingsProvider();
        mContext.startActivity(authSession.createWelcomeIntent(mContext));
        finishLauncher();
    }

    /**
     * An intent without a component opens cls.
     */
    @Override
    public void startActivity(Intent intent, Class<?> cls) {
        // The intent is targeted by target below before it starts.
        mContext.startActivity(target(intent, cls));
    }

    /**
     * Targeted the same way, but needs an Activity context; the result comes back under
     * LauncherActivity.REQUEST_CODE.
     */
    @Override
    public void startActivityForResult(Intent intent, Class<?> cls) {
        ((Activity) mContext).startActivityForResult(target(intent, cls), LauncherActivity.REQUEST_CODE);
    }

    private Intent target(Intent intent, Class<?> cls) {
        // An explicit component on the intent wins; cls fills in only when the intent has none and
        // cls is not null. An action-only intent with cls set opens cls, while one already built
        // for a class keeps that class.
        if (intent.getComponent() == null && cls != null) {
            intent.setClass(mContext, cls);
        }
        // The caller's own intent is changed and returned, not a copy.
        return intent;
    }
}
