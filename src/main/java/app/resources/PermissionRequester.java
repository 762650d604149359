package app.resources;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for a runtime permission from the given activity and emits whether it is granted:
 * at once when it already is, else once the user has answered the system dialog (through a
 * fragment without a view added to the activity for the answer).
 */
public class PermissionRequester implements ConnectivityUtil {
    private static final String TAG = "PermissionRequester";
    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Whether the activity's device has a connected network. */
    @Override
    public boolean isOnline() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public Observable<Boolean> requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        return Observable.defer(() -> {
            ResultFragment fragment = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.requestPermissions(new String[]{permission}, 1);
            return fragment.results.take(1);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Receives the answer to the permission request.
     */
    public static class ResultFragment extends Fragment {
        final PublishSubject<Boolean> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            results.onNext(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
