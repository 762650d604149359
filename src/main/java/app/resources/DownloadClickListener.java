package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;

/**
 * Passes a click on the download button of the legacy app message to the captured activity; the
 * clicked view is ignored.
 */
public final class DownloadClickListener implements View.OnClickListener {
    private final LegacyAppMessageActivity activity;

    public DownloadClickListener(LegacyAppMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LegacyAppMessageActivity.onDownloadClick(activity);
    }
}
