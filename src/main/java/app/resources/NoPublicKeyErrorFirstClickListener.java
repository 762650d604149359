/*
 * Click listener that forwards each tap to the static onFirstClick on the captured
 * NoPublicKeyErrorActivity; the clicked View is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;

public final class NoPublicKeyErrorFirstClickListener implements View.OnClickListener {

    private final NoPublicKeyErrorActivity activity;

    public NoPublicKeyErrorFirstClickListener(NoPublicKeyErrorActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        NoPublicKeyErrorActivity.onFirstClick(activity);
    }
}
