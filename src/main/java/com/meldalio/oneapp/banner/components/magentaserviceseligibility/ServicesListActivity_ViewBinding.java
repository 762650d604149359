/*
 * Connects the services list activity's six view fields to views looked up by id in a source view,
 * and clears them on unbind. The assignment order here differs from the field order in the
 * activity, but each field is set separately, so the order has no effect. unbind may run only once
 * per binding.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.R;
import app.resources.ViewBinder;

public class ServicesListActivity_ViewBinding implements Unbinder {

    private ServicesListActivity target;

    public ServicesListActivity_ViewBinding(final ServicesListActivity target, final View source) {
        // The target is kept so unbind can clear its fields; a null target later marks the binding
        // as already cleared.
        this.target = target;

        // Each lookup is by layout id and typed to the field's class; the quoted text names the
        // field being bound.
        target.mContainer = ViewBinder.bindRequiredView(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mContent = ViewBinder.bindRequiredView(source, R.id.content, "field 'mContent'", ViewGroup.class);
        target.mFooterCard = ViewBinder.bindRequiredView(source, R.id.footer_card, "field 'mFooterCard'", ViewGroup.class);
        target.mSubmitButton = ViewBinder.bindRequiredView(source, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
        target.mAlertContainerView = ViewBinder.bindRequiredView(source, R.id.alert_container, "field 'mAlertContainerView'",
                AlertContainerView.class);
        target.mProgressContainer = ViewBinder.bindRequiredView(source, R.id.progress_container, "field 'mProgressContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        final ServicesListActivity target = this.target;
        // A second unbind finds the null stored below and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // All six fields are cleared, matching the six assigned in the constructor, so the
        // activity keeps no view references after unbinding.
        target.mContainer = null;
        target.mContent = null;
        target.mFooterCard = null;
        target.mSubmitButton = null;
        target.mAlertContainerView = null;
        target.mProgressContainer = null;
    }
}
