/*
 * Connects the time period fragment to the views of its inflated layout. The constructor looks up
 * each view by id through ViewBinder.findViewAsType, passing the field's name and its expected
 * class, and stores the result in the matching field of the fragment. unbind sets those same
 * fields back to null. The binding keeps the fragment as its target between the two calls. unbind
 * works once per binding, and a second call throws.
 */
package com.meldalio.oneapp.homegateway.components.timerules.createtimerule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppTimePickerView;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import shared.R;
import app.resources.ViewBinder;

/**
 * Assigns the time period sheet's eleven bound views from its inflated layout and clears them on
 * unbind.
 */
public class TimePeriodFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; the null check there depends on this to detect a second call.
     */
    private TimePeriodFragment target;

    public TimePeriodFragment_ViewBinding(TimePeriodFragment fragment, View view) {
        this.target = fragment;
        // Each line writes straight into a field of the fragment, so these fields must be
        // accessible from this class.
        fragment.mEveryDayContainer = ViewBinder.findViewAsType(view, R.id.every_day_container, "field 'mEveryDayContainer'", LinearLayout.class);
        fragment.mSaveButton = ViewBinder.findViewAsType(view, R.id.save_button, "field 'mSaveButton'", SubmitButton.class);
        fragment.mEndTime = ViewBinder.findViewAsType(view, R.id.end_time, "field 'mEndTime'", AppTimePickerView.class);
        fragment.mStartTime = ViewBinder.findViewAsType(view, R.id.start_time, "field 'mStartTime'", AppTimePickerView.class);
        fragment.mToolbar = ViewBinder.findViewAsType(view, R.id.time_period_toolbar, "field 'mToolbar'", AppFullBottomSheetToolbar.class);
        fragment.mEverydayCheckbox = ViewBinder.findViewAsType(view, R.id.everyday_checkbox, "field 'mEverydayCheckbox'", TextView.class);
        fragment.mProgressBar = ViewBinder.findViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        fragment.mMainContainer = ViewBinder.findViewAsType(view, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
        fragment.mDayBydayCheckbox = ViewBinder.findViewAsType(view, R.id.day_by_day_checkbox, "field 'mDayBydayCheckbox'", TextView.class);
        fragment.mErrorTextTime = ViewBinder.findViewAsType(view, R.id.error_text_time, "field 'mErrorTextTime'", TextView.class);
        fragment.mWeekDaysContainer = ViewBinder.findViewAsType(view, R.id.week_days_container, "field 'mWeekDaysContainer'", LinearLayout.class);
    }

    /**
     * Must be called at most once per binding.
     */
    public void unbind() {
        TimePeriodFragment fragment = this.target;
        if (fragment == null) {
            // A second call finds target already null and fails here, instead of clearing the
            // fields again without notice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before clearing the fields means the binding no longer refers to the
        // fragment once this call finishes.
        this.target = null;
        // After this the fragment no longer refers to the layout's views, and reading any of these
        // fields gives null.
        fragment.mEveryDayContainer = null;
        fragment.mSaveButton = null;
        fragment.mEndTime = null;
        fragment.mStartTime = null;
        fragment.mToolbar = null;
        fragment.mEverydayCheckbox = null;
        fragment.mProgressBar = null;
        fragment.mMainContainer = null;
        fragment.mDayBydayCheckbox = null;
        fragment.mErrorTextTime = null;
        fragment.mWeekDaysContainer = null;
    }
}
