package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions. A permission already granted is answered at once; otherwise the
 * system dialog is shown over the activity of the checker's context, through a headless
 * fragment, and its answer is emitted.
 */
public class PermissionChecker {
    static final String FRAGMENT_TAG = "PermissionChecker.Request";

    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Emits once: true when the permission is granted, false when it is denied or there is no
     * activity to ask from.
     */
    public Observable<Boolean> requestPermission(String permission) {
        return Observable.defer(() -> {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return Observable.just(Boolean.TRUE);
            }
            Activity activity = findActivity(context);
            if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
                return Observable.just(Boolean.FALSE);
            }
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            return fragment.request(permission);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that shows the system permission dialog and reports its answer.
     */
    public static class RequestFragment extends Fragment {
        private final PublishSubject<Boolean> answers = PublishSubject.create();
        private ActivityResultLauncher<String> launcher;

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), answers::onNext);
        }

        Observable<Boolean> request(String permission) {
            return answers.take(1).doOnSubscribe(d -> launcher.launch(permission));
        }
    }
}
