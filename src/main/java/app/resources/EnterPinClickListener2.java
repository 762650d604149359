/*
 * Click listener that forwards each tap to the static onPinClick on the captured enter-PIN
 * fragment; the View argument is unused.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;

public final class EnterPinClickListener2 implements View.OnClickListener {

    private final BaseEnterPinFragment fragment;

    public EnterPinClickListener2(BaseEnterPinFragment baseEnterPinFragment) {
        fragment = baseEnterPinFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseEnterPinFragment.onPinClick(fragment);
    }
}
