package app.resources;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for the runtime permissions a screen registers in {@link #requestedPermissions} and tells
 * each answer on {@link #permissionResults}: at once for a permission already granted, else once
 * the activity hands the answer on to {@link #onRequestPermissionsResult}.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 9001;

    /** A permission and whether it was granted. */
    public static class PermissionResult {
        public final String permission;
        public final boolean granted;

        public PermissionResult(String permission, boolean granted) {
            this.permission = permission;
            this.granted = granted;
        }
    }

    public final Set<String> requestedPermissions = new HashSet<>();
    private final PublishSubject<PermissionResult> results = PublishSubject.create();

    public Observable<PermissionResult> getPermissionResults() {
        return results;
    }

    public void requestPermissions(FragmentActivity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new ArrayList<>(requestedPermissions)) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                results.onNext(new PermissionResult(permission, true));
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            results.onNext(new PermissionResult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
    }
}
