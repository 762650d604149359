/*
 * Forwards editor actions to SupportFormFragment.handleEditorAction with only the action id; the
 * TextView and KeyEvent are ignored. The handler's boolean is returned, and Android treats it as
 * whether the action was consumed.
 */
package app.resources;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class SupportFormEditorActionListener implements TextView.OnEditorActionListener {

    private final SupportFormFragment mFragment;

    public SupportFormEditorActionListener(final SupportFormFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return SupportFormFragment.handleEditorAction(mFragment, actionId);
    }
}
