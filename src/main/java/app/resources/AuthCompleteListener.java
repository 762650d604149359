package app.resources;

import com.meldalio.oneapp.TelekomApplication;

/**
 * On completion, hands the stored key and the finished task to setInstallId.
 */
public final class AuthCompleteListener implements Observable2 {

    private final String key;

    public AuthCompleteListener(String key) {
        this.key = key;
    }

    @Override
    public final void onComplete(CompletionTask task) {
        TelekomApplication.setInstallId(key, task);
    }
}
