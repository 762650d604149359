/*
 * Forwards every click on the view it is attached to into the static
 * BaseEnterPinActivity.onEnterPinClicked, passing the activity captured at construction; the
 * clicked view itself is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;

public final class EnterPinClickListener implements View.OnClickListener {
    private final BaseEnterPinActivity activity;

    public EnterPinClickListener(BaseEnterPinActivity base) {
        this.activity = base;
    }

    @Override
    public final void onClick(View view) {
        BaseEnterPinActivity.onEnterPinClicked(this.activity);
    }
}
