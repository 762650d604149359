/*
 * Connects the plan-upgrade activity's four view fields to views looked up by id in a source view,
 * and clears them again on unbind. The constructor assigns every field, and unbind may run only
 * once per binding.
 */
package com.meldalio.oneapp.banner.components.magentaplansupgrade;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.R;
import app.resources.ViewBinder;

public class MagentaPlansUpgradeActivity_ViewBinding implements Unbinder {

    private MagentaPlansUpgradeActivity target;

    public MagentaPlansUpgradeActivity_ViewBinding(final MagentaPlansUpgradeActivity target, final View source) {
        // The target is kept so unbind can clear its fields; a null target later marks the binding
        // as already cleared.
        this.target = target;

        // Each lookup is by layout id and typed to the field's class; the quoted text names the
        // field being bound.
        target.mProgressBar = ViewBinder.bindRequiredView(source, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        target.mContainer = ViewBinder.bindRequiredView(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mContent = ViewBinder.bindRequiredView(source, R.id.content, "field 'mContent'", ViewGroup.class);
        target.mSubmitButton = ViewBinder.bindRequiredView(source, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        final MagentaPlansUpgradeActivity target = this.target;
        // A second unbind finds the null stored below and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After these assignments the activity no longer refers to the bound views.
        target.mProgressBar = null;
        target.mContainer = null;
        target.mContent = null;
        target.mSubmitButton = null;
    }
}
