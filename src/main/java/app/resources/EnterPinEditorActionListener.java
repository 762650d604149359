/*
 * Editor-action listener that passes only the action id to the static handleEditorAction on the
 * captured fragment. It returns that method's result, which Android reads as whether the action
 * was consumed.
 */
package app.resources;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;

public final class EnterPinEditorActionListener implements TextView.OnEditorActionListener {

    private final BaseEnterPinFragment fragment;

    public EnterPinEditorActionListener(BaseEnterPinFragment baseEnterPinFragment) {
        fragment = baseEnterPinFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return BaseEnterPinFragment.handleEditorAction(fragment, i);
    }
}
