package app.resources;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.meldalio.oneapp.TelekomApplication;

/**
 * On completion, hands the stored topic and the finished task to logSubscriptionSuccess.
 */
public final class AuthCompleteListener implements OnCompleteListener {

    private final String key;

    public AuthCompleteListener(String key) {
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        TelekomApplication.logSubscriptionSuccess(key, task);
    }
}
