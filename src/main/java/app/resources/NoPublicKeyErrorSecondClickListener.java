/*
 * Click listener that forwards each tap to the static onSecondClick on the captured
 * NoPublicKeyErrorActivity; the View argument is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;

public final class NoPublicKeyErrorSecondClickListener implements View.OnClickListener {

    private final NoPublicKeyErrorActivity activity;

    public NoPublicKeyErrorSecondClickListener(NoPublicKeyErrorActivity noPublicKeyErrorActivity) {
        activity = noPublicKeyErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        NoPublicKeyErrorActivity.onSecondClick(activity);
    }
}
