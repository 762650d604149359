/*
 * Screen of the internal tool: it lays out internal_tool_activity, has the injector fill its
 * fields, then attaches itself as the view of mBuilder. createTextField appends an auto-complete
 * field with the fixed address suggestions to mFieldCnt. The getters hand out the submit button
 * and file-logging switch, which InternalToolActivity_ViewBinding fills along with mFieldCnt.
 */
package com.meldalio.oneapp.setting.components.internaltool;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppAutoCompleteText;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.Countdown;
import app.resources.FormInput;
import javax.inject.Inject;
import common.InternalToolContract;
import common.InternalToolPresenter;
import common.R;
import app.resources.SettingsViewInjector;

public class InternalToolActivity extends BaseActivity<InternalToolPresenter> implements InternalToolContract.View {
    /**
     * Injected in initPresenter; this activity attaches itself to it as an
     * InternalToolContract.View.
     */
    @Inject
    public ConsentIntentFactory mBuilder;
    @BindView(R.id.field_container)
    LinearLayout mFieldCnt;
    @Inject
    public AppEnvironment mEnvironment;
    @BindView(R.id.submit_btn)
    SubmitButton mSubmitBtn;
    @BindView(R.id.file_logging_switch)
    AppSwitch mFileLoggingSwitch;
    // Suggestions offered in the text fields for the backend base URL
    private static final String[] baseUrls = new String[]{"http://backend-01.example/api/",
            "http://backend-02.example/api/",  "http://backend-03.example/api/",
            "https://backend-04.example/api/", "https://backend-05.example/api/",
            "https://backend-06.example/api/", "https://backend-07.example", "https://backend-08.example",
            "https://backend-09.example", "https://backend-10.example", "https://backend-11.example",
            "https://backend-12.example", "https://backend-13.example/", "https://backend-14.example/",
            "https://backend-15.example", "https://backend-16.example", "https://backend-17.example/api/",
            "https://backend-18.example/","http://backend-19.example/","https://backend-20.example/",
            "https://backend-21.example/","https://backend-22.example/","https://backend-23.example/",
            "https://backend-24.example","https://backend-25.example/",
            "https://backend-26.example/","https://backend-27.example/","https://backend-28.example/api/",
            "https://backend-29.example/","https://backend-20.example/","https://backend-31.example/"};

    @Override
    public void setView() {
        this.setContentView(R.layout.internal_tool_activity);
    }

    @Override
    public void initPresenter() {
        ((SettingsViewInjector)ComponentContainer.get()).injectInternalTool(this);
        // Runs after the injector call, since mBuilder is null until then.
        this.mBuilder.attachView((InternalToolContract.View) this);
    }


    @Override
    public final Countdown createTextField(CharSequence label, CharSequence hint, String prefilledText) {
        AppAutoCompleteText autoComplete = new AppAutoCompleteText(this);
        // Only the top padding is set, from text_field_top_padding; sides and bottom stay zero.
        autoComplete.setPadding(0, this.getViewContext().getResources().getDimensionPixelSize(R.dimen.text_field_top_padding), 0, 0);
        autoComplete.setLabel(label);
        autoComplete.setHint(hint);
        autoComplete.setText(prefilledText);
        // A new adapter is made per field, and all of them share the same static array.
        autoComplete.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, baseUrls));
        // mFieldCnt is null until the view binding fills it, so fields can only be added after
        // that.
        mFieldCnt.addView(autoComplete);
        return autoComplete;
    }

    @Override
    public final FormInput getSubmitButton() {
        // Null until binding and again after unbind.
        return mSubmitBtn;
    }

    @Override
    public final AppSwitch getFileLoggingSwitch() {
        return mFileLoggingSwitch;
    }
}
