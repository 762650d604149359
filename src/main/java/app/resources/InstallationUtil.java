package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

/**
 * Identifies this installation of the app and the device it runs on.
 */
@Singleton
public class InstallationUtil {
    private static final String KEY_INSTALLATION_ID = "InstallationId";

    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public InstallationUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(this.context.getPackageName() + ".installation", Context.MODE_PRIVATE);
    }

    /**
     * A random id created on first use and kept until the app data is cleared.
     */
    public Single<String> getId() {
        return Single.fromCallable(this::installationId);
    }

    /**
     * The device's Android id, or the installation id where the device has none.
     */
    @SuppressLint("HardwareIds")
    public Single<String> getDeviceIdSingle() {
        return Single.fromCallable(() -> {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return TextUtils.isEmpty(androidId) ? installationId() : androidId;
        });
    }

    /**
     * True when the installed package has never been updated since it was first installed.
     */
    public boolean isFreshInstall() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    private synchronized String installationId() {
        String id = preferences.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }
}
