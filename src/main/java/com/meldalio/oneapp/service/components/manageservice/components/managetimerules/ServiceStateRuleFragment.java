/*
 * Edits one time rule of a service in a sheet with start and end fields, a whole-day checkbox, a
 * row of day checkboxes and two buttons. newInstance packs the number, service name, rule and
 * service into the arguments that the getters read back. The presenter fills the form through
 * setTimeRange, setSaveEnabled, setRecurring and setWeekDays and reads it back through the
 * getters. Each click listener set here only calls the presenter. When showDetail is called, the
 * opener gets RESULT_OK and the sheet closes.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managetimerules;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import java.util.List;
import java.util.Locale;

import app.resources.AppComponentFactory;
import app.resources.BusinessCallContract;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.ServiceBuilder;
import kotlin.Pair;

/**
 * The sheet of one business-call time rule of a service (ManageCallDetailRouterImpl opens it through
 * the service builder): its time of day from start to end (or the whole day), its days, the submit
 * button that saves it and the button that switches the stored rule off.
 */
public class ServiceStateRuleFragment extends BaseFragment<BusinessCallContract.BusinessCallView> implements BusinessCallContract.BusinessCallFragmentView {
    /**
     * Argument keys, written only by newInstance and read only by the getters and onCreateView.
     */
    private static final String ARG_NUMBER = "number";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String ARG_RULE = "serviceStateRule";
    private static final String ARG_SERVICE = "service";

    public ServiceBuilder mServiceBuilder;
    private AppEditText startTime;
    private AppEditText endTime;
    private CheckBox allDay;
    private LinearLayout days;
    private TextView daysError;
    private SubmitButton submit;
    private AppButton save;
    private TextView title;
    /**
     * Mirrors the last setSaveEnabled call and is what isValid returns. A click on the allDay box
     * changes the box at once, but this flag changes only through setSaveEnabled.
     */
    private boolean wholeDay;

    public static ServiceStateRuleFragment newInstance(String number, String serviceName, ServiceStateRule rule, VasService service) {
        ServiceStateRuleFragment fragment = new ServiceStateRuleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NUMBER, number);
        args.putString(ARG_SERVICE_NAME, serviceName);
        // Rule and service go in as Serializable and come back through casts in
        // getServiceStateRule and getVasService.
        args.putSerializable(ARG_RULE, rule);
        args.putSerializable(ARG_SERVICE, service);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((AppComponentFactory) ComponentContainer.get()).dispatch(this);
        // mServiceBuilder is read here, after the dispatch(this) call on the component cast to
        // AppComponentFactory; if it is still null, this line throws.
        setPresenter(mServiceBuilder.createServiceStateRulePresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(getContext());
        view.addView(title);
        startTime = new AppEditText(getContext());
        // The widgets have no ids; these string tags are the only keys they carry.
        startTime.setTag("startTime");
        view.addView(startTime);
        endTime = new AppEditText(getContext());
        endTime.setTag("endTime");
        view.addView(endTime);
        allDay = new CheckBox(getContext());
        allDay.setTag("allDay");
        // isChecked is read after the click has toggled the box, so the presenter gets the new
        // state.
        allDay.setOnClickListener(v -> mPresenter.setSaveEnabled(allDay.isChecked()));
        view.addView(allDay);
        days = new LinearLayout(getContext());
        view.addView(days);
        daysError = new TextView(getContext());
        // Hidden until showDaysError, and hidden again by clearDaysError or clearErrors.
        daysError.setVisibility(View.GONE);
        view.addView(daysError);
        submit = new SubmitButton(getContext());
        submit.setTag("submit");
        view.addView(submit);
        save = new AppButton(getContext());
        save.setTag("save");
        save.setOnClickListener(v -> mPresenter.refreshDetail());
        view.addView(save);
        // The first title is the service name argument; showTitle can replace it later.
        title.setText(getArguments().getString(ARG_SERVICE_NAME));
        return view;
    }

    @Override
    public void showLoading() {
        submit.setLoading(true);
    }

    @Override
    public void showTitle(CharSequence text) {
        title.setText(text);
    }

    /** True while the rule covers the whole day. */
    @Override
    public boolean isValid() {
        return wholeDay;
    }

    @Override
    public void clearErrors() {
        startTime.setError(null);
        endTime.setError(null);
        clearDaysError();
    }

    @Override
    public void setTimeRange(Pair<Integer, Integer> start, Pair<Integer, Integer> end) {
        showTimeRange(start, end);
    }

    @Override
    public void setRecurring(boolean recurring) {
        // A non-recurring rule hides the days row entirely.
        days.setVisibility(recurring ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWeekDays(List<? extends WeekDay> weekDays) {
        // Rebuilt on each call, so a second list of days replaces the first. Each box is tagged
        // and labelled with its week's string and reports its day and new state to the presenter.
        days.removeAllViews();
        for (WeekDay day : weekDays) {
            CheckBox box = new CheckBox(getContext());
            box.setTag(day.getWeek().getStr());
            box.setText(day.getWeek().getStr());
            box.setChecked(day.getSelected());
            box.setOnClickListener(v -> mPresenter.setDayEnabled(day, box.isChecked()));
            days.addView(box);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // true means the whole day: the box is ticked and both time fields are disabled; false
        // makes the fields editable again.
        wholeDay = enabled;
        allDay.setChecked(enabled);
        startTime.setEnabled(!enabled);
        endTime.setEnabled(!enabled);
    }

    @Override
    public void showTimeRange(Pair<Integer, Integer> start, Pair<Integer, Integer> end) {
        // Locale.ROOT keeps the digits ASCII on any device, and %02d pads each part, so start (9,
        // 5) and end (17, 30) show as 09:05 and 17:30.
        startTime.setText(String.format(Locale.ROOT, "%02d:%02d", start.getFirst(), start.getSecond()));
        endTime.setText(String.format(Locale.ROOT, "%02d:%02d", end.getFirst(), end.getSecond()));
    }

    @Override
    public FormInput getDialogHost() {
        return submit;
    }

    /** The start time. */
    @Override
    public String getPhoneNumber() {
        return startTime.getValue();
    }

    /** The number whose business calls these are: the id the rules are saved under. */
    @Override
    public String getDescription() {
        return getArguments().getString(ARG_NUMBER);
    }

    @Override
    public Countdown getAdapter() {
        return startTime;
    }

    @Override
    public ServiceStateRule getServiceStateRule() {
        // Null when the sheet was built without a rule argument.
        return (ServiceStateRule) getArguments().getSerializable(ARG_RULE);
    }

    @Override
    public VasService getVasService() {
        return (VasService) getArguments().getSerializable(ARG_SERVICE);
    }

    /** The end time. */
    @Override
    public String getTitle() {
        return endTime.getValue();
    }

    @Override
    public ViewParent getDaysParent() {
        // The parent of the days row, which is the root LinearLayout built in onCreateView, not
        // the row itself.
        return days.getParent();
    }

    @Override
    public AppButton getSaveButton() {
        return save;
    }

    /** The saved rules go back to the screen that opened the sheet, which closes. */
    @Override
    public void showDetail(ManageBusinessCallDetailResponse detail) {
        // The result carries only the request code and RESULT_OK, with no data, and is sent before
        // the sheet is dismissed.
        onResult(getRequestCode(), Activity.RESULT_OK, null);
        dismissBottomSheet();
    }

    @Override
    public Countdown getScheduleAdapter() {
        return endTime;
    }

    @Override
    public void clearDaysError() {
        daysError.setVisibility(View.GONE);
    }

    @Override
    public void showDaysError(CharSequence message) {
        daysError.setText(message);
        daysError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDaysEnabled(boolean enabled) {
        // Android's setEnabled does not pass on to child views, so the day checkboxes keep their
        // own enabled state.
        days.setEnabled(enabled);
    }
}
