/*
 * Forwards each click to SupportFormFragment.handleSubmit with the fragment captured at
 * construction; the clicked View argument is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

public final class SupportFormSubmitClickListener implements View.OnClickListener {
    private final SupportFormFragment mFragment;

    public SupportFormSubmitClickListener(final SupportFormFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SupportFormFragment.handleSubmit(mFragment);
    }
}
