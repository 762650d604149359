/*
 * Launcher screen that builds its presenter, interactor and router from injected objects in
 * initPresenter. It then mirrors start-up state in three views: a progress bar, an error text and
 * the language picker. The static sCurrent weakly holds the latest instance, and
 * handleLauncherEvent renders on it on the UI thread. The state-holder listener is registered in
 * initPresenter and removed in onDestroy, but only by the instance that is still current. A
 * dismissed message dialog reaches onDismiss here, and the notification permission is requested
 * from initViews.
 */
package com.meldalio.oneapp.launcher.components.launcher;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;
import com.meldalio.oneapp.launcher.components.LanguageSupportView;
import com.meldalio.oneapp.launcher.components.LauncherInjector;
import com.meldalio.telekomme.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.FabricUtil;
import app.resources.GoogleEvent;
import app.resources.InFlightActivityInjector;
import app.resources.LauncherContracts;
import app.resources.LauncherEvent;
import app.resources.LauncherEventForwarder;
import app.resources.LauncherInteractorImpl;
import app.resources.LauncherLanguageCallback;
import app.resources.LauncherLanguageSettingsCallback;
import app.resources.LauncherPresenterImpl;
import app.resources.LauncherRouterImpl;
import app.resources.LauncherStateHolder;
import app.resources.SessionVariables;

/**
 * The app's first screen. It shows the progress of the start run by LauncherPresenterImpl, the
 * first-run language picker and the start-up dialogs; the start-up steps reach it as
 * LauncherEvents.
 */
public class LauncherActivity extends BaseActivity<LauncherContracts.LauncherPresenter>
        implements LauncherContracts.LauncherView, DialogInterface.OnDismissListener {
    /**
     * Request code of the restart PendingIntent; with FLAG_CANCEL_CURRENT, a new intent under this
     * code cancels any earlier one.
     */
    public static final int REQUEST_CODE = 7001;
    /**
     * Checked in onRequestPermissionsResult to tell the notification request apart from other
     * requests.
     */
    static final int PERMISSION_REQUEST_CODE = 7002;
    /**
     * Each dialog shown through showDialog is added under this one tag.
     */
    private static final String DIALOG_TAG = "LauncherActivity.Dialog";

    /**
     * Held weakly so that the static field does not keep a destroyed activity in memory.
     */
    private static WeakReference<LauncherActivity> sCurrent = new WeakReference<>(null);

    @Inject
    public InFlightActivityInjector mLauncherBuilder;
    @Inject
    public SessionVariables mSessionVariables;
    @Inject
    public AppEnvironment mIEnvironment;
    @Inject
    public FabricUtil fabricUtil;
    @Inject
    public AppInstallReferrer mAppInstallReferrer;

    private LauncherInteractorImpl mInteractor;
    private LauncherStateHolder mStateHolder;
    private ProgressBar mProgress;
    private TextView mStatusText;
    private LanguageSupportView mLanguageView;

    /**
     * Renders a start-up step on the launcher that is showing, if any.
     */
    public static void handleLauncherEvent(LauncherEvent event) {
        LauncherActivity activity = sCurrent.get();
        if (activity != null && !activity.isFinishing()) {
            // Callers may be on any thread, so the render is posted to the main thread. A
            // finishing activity is skipped.
            activity.runOnUiThread(() -> activity.render(event));
        }
    }

    /**
     * The user finished choosing the language: the start goes on.
     */
    public static void showLanguageSelection(LauncherActivity activity) {
        // The picker is hidden before the presenter moves on to the content.
        activity.mLanguageView.setVisibility(View.GONE);
        activity.mPresenter.showContent();
    }

    /**
     * The user picked a language in the picker: the app switches to it.
     */
    public static void showLanguageSettings(LauncherActivity activity, ISupportedLanguagesSettings supportedLanguages) {
        activity.mPresenter.showLanguageSettings(supportedLanguages);
    }

    @Override
    protected void initPresenter() {
        ((LauncherInjector) ComponentContainer.get()).inject(this);
        // Taken first because the interactor, the presenter and onDestroy all use it.
        mStateHolder = mLauncherBuilder.launcherStateHolder.get();
        mInteractor = new LauncherInteractorImpl(this, mLauncherBuilder, mIEnvironment, mSessionVariables);
        LauncherRouterImpl router = new LauncherRouterImpl(this, mLauncherBuilder.menuIntentFactory);
        // Set before the forwarder is registered, so any event it passes to handleLauncherEvent
        // finds this instance.
        sCurrent = new WeakReference<>(this);
        mStateHolder.addListener(LauncherEventForwarder.INSTANCE);
        setPresenter(new LauncherPresenterImpl(this, router, mInteractor, mStateHolder,
                mLauncherBuilder.languageService.get(), mSessionVariables));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.launcher_activity);
    }

    @Override
    protected void onDestroy() {
        // Only the current instance unregisters. If a newer instance has already run
        // initPresenter, removing the shared forwarder here would cut off that instance's events.
        if (sCurrent.get() == this) {
            mStateHolder.removeListener(LauncherEventForwarder.INSTANCE);
            sCurrent = new WeakReference<>(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first, so later getIntent calls return this intent instead of the one
        // that started the activity.
        mInteractor.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The interactor is told before the default back handling, which may finish the activity.
        mInteractor.onBackPressed();
        super.onBackPressed();
    }

    void render(LauncherEvent event) {
        // Events can arrive before initViews has found the views; they are dropped then, and
        // refreshUi can replay the last one.
        if (mProgress == null) {
            return;
        }
        // Each event type shows at most one of the progress bar and the picker, and FAILED adds
        // the error text. For example, LOADING shows the progress bar and hides the picker and the
        // text.
        mProgress.setVisibility(event.type == LauncherEvent.Type.LOADING ? View.VISIBLE : View.GONE);
        mLanguageView.setVisibility(event.type == LauncherEvent.Type.LANGUAGE_REQUIRED ? View.VISIBLE : View.GONE);
        if (event.type == LauncherEvent.Type.FAILED) {
            mStatusText.setText(mLanguageService.getText(R.string.launcher_error_message));
            mStatusText.setVisibility(View.VISIBLE);
        } else {
            mStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first-run language picker; when fewer than two languages are offered there is
     * nothing to choose and the start goes on.
     */
    public void showLanguagePicker() {
        // When showLanguages returns false, the picker step is skipped by the same path a finished
        // choice takes.
        if (!mLanguageView.showLanguages()) {
            showLanguageSelection(this);
        }
    }

    /**
     * A closed error message starts the start-up again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissals while the last event is anything other than FAILED change nothing.
        // setTimeout(0L) asks the presenter to retry with no delay.
        LauncherEvent last = mStateHolder.getLastEvent();
        if (last != null && last.type == LauncherEvent.Type.FAILED) {
            mPresenter.setTimeout(0L);
        }
    }

    @Override
    public void dismissDialogs() {
        // Dismisses every DialogFragment in the fragment manager, not only those tagged
        // DIALOG_TAG. Allowing state loss lets this run after onSaveInstanceState without
        // throwing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public String getAppVersion() {
        try {
            // Only versionName is read. If the package lookup fails, the environment's version is
            // returned instead.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return mIEnvironment.getAppVersion();
        }
    }

    /**
     * Opens this launcher again, for a restart of the app.
     */
    @Override
    public PendingIntent getPendingIntent() {
        // NEW_TASK lets the intent start the launcher when fired from outside a task.
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        Intent intent = new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(this, REQUEST_CODE, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String getScreenName() {
        return "Launcher";
    }

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void initViews() {
        mProgress = findViewById(R.id.launcher_progress);
        mStatusText = findViewById(R.id.launcher_status);
        mLanguageView = findViewById(R.id.launcher_language);
        mLanguageView.setSelectionListener(new LauncherLanguageCallback(this));
        mLanguageView.setSettingsListener(new LauncherLanguageSettingsCallback(this));
        // The permission check runs on every initViews call, after the views are found.
        requestPermissions();
    }

    /**
     * Notification permission was granted: push messages can reach the user.
     */
    @Override
    public void onPermissionGranted() {
        mLauncherBuilder.analyticsTracker2.get().track("push_permission", GoogleEvent.create());
    }

    /**
     * Asks for the notification permission where the platform requires it.
     */
    @Override
    public void requestPermissions() {
        // POST_NOTIFICATIONS exists only from API 33, so nothing is asked below that level. The
        // request is also skipped when the interactor reports push as enabled or the permission is
        // already granted.
        if (Build.VERSION.SDK_INT >= 33 && !mInteractor.isPushEnabled()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check. Only
        // the first result is read because one permission was asked.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        }
    }

    /**
     * Reads the texts again, for example after the language changed.
     */
    @Override
    public void refreshUi() {
        // Replaying the last event through render reads the status text again in the current
        // language.
        mLanguageView.refreshTexts();
        LauncherEvent last = mStateHolder.getLastEvent();
        if (last != null) {
            render(last);
        }
    }

    /**
     * The launcher is a full-screen splash and keeps the toolbar hidden.
     */
    @Override
    public void setupToolbar() {
        // getSupportActionBar returns null when the theme has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void showDialog(BaseDialogFragment baseDialogFragment) {
        // Each call adds a new dialog; an earlier dialog under the same tag is not replaced.
        baseDialogFragment.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void showToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }
}
