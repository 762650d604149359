/*
 * Forwards each click to SupportFormFragment.handleAttach with the fragment captured at
 * construction; the clicked View argument is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class SupportFormAttachClickListener implements View.OnClickListener {
    private final SupportFormFragment mFragment;

    public SupportFormAttachClickListener(final SupportFormFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SupportFormFragment.handleAttach(mFragment);
    }
}
