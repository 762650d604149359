/*
 * Fills the three view fields of InternalToolActivity from a root view by resource id and clears
 * them in unbind, which throws IllegalStateException if called a second time.
 */
package com.meldalio.oneapp.setting.components.internaltool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import common.R;
import app.resources.ViewBinder;

public class InternalToolActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private InternalToolActivity target;

    public InternalToolActivity_ViewBinding(InternalToolActivity target, View source) {
        this.target = target;
        target.mFieldCnt = ViewBinder.findRequiredView(source, R.id.field_container, "field 'mFieldCnt'", LinearLayout.class);
        target.mSubmitBtn = ViewBinder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'", SubmitButton.class);
        target.mFileLoggingSwitch = ViewBinder.findRequiredView(source, R.id.file_logging_switch, "field 'mFileLoggingSwitch'", AppSwitch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternalToolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here too, so both lists must change
        // together.
        target.mFieldCnt = null;
        target.mSubmitBtn = null;
        target.mFileLoggingSwitch = null;
    }
}
