/*
 * Builds one button per option given by the presenter and reports a tap back through
 * onOptionSelected; labelOf maps each option to its label resource. getPreselectedOption exposes
 * the option type the intent may carry. When the step opened for REQUEST_CONNECT_SERVICE returns
 * RESULT_OK, this screen passes that step's data on as its own result and closes.
 */
package com.meldalio.oneapp.auth.components.connectservice.selecttype;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.SelectTypeContract;
import app.resources.SelectTypeRouterImpl;

/**
 * First step of connecting a service to the profile: the user chooses what to connect. The
 * chosen step opens for a result; when the flow was started for a result
 * (addNewServiceWithReturnFlow), its outcome is handed back to the caller.
 */
public class SelectTypeActivity extends BaseActivity<SelectTypeContract.Presenter> implements SelectTypeContract.View {
    @Inject
    public AuthBuilder mAuthBuilder;

    protected TextView mTitle;
    protected TextView mDescription;
    protected LinearLayout mOptions;

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Runs after injection; mAuthBuilder is null before it.
        mAuthBuilder.attachSelectTypeView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_connect_service_select_type);
        mTitle = findViewById(R.id.connect_select_type_title);
        mDescription = findViewById(R.id.connect_select_type_description);
        mOptions = findViewById(R.id.connect_select_type_options);
        mTitle.setText(mLanguageService.getText(R.string.connect_service_select_type_title));
        mDescription.setText(mLanguageService.getText(R.string.connect_service_select_type_description));
    }

    @Override
    public void showOptions(List<SelectTypeContract.Option> options) {
        // Clearing first makes a second call replace the buttons instead of adding to them.
        mOptions.removeAllViews();
        for (SelectTypeContract.Option option : options) {
            Button button = new Button(this);
            button.setText(mLanguageService.getText(labelOf(option)));
            // The tag keeps the option on its button, so it can be read back from the view.
            button.setTag(option);
            // The enhanced-for variable is effectively final, so each lambda keeps its own option.
            button.setOnClickListener(v -> mPresenter.onOptionSelected(option));
            mOptions.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // With no options the description is hidden too, leaving only the title.
        mDescription.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }

    static int labelOf(SelectTypeContract.Option option) {
        switch (option) {
            case MOBILE:
                return R.string.connect_service_type_mobile;
            case TELEVISION:
                return R.string.connect_service_type_television;
            case FIXED_VOICE:
                return R.string.connect_service_type_fixed_voice;
            case FIXED_INTERNET:
                return R.string.connect_service_type_fixed_internet;
            case MOBILE_INTERNET:
                return R.string.connect_service_type_mobile_internet;
            case IDENTIFIER:
                return R.string.connect_service_type_identifier;
            case COMPANY:
                return R.string.connect_service_type_company;
            // Any option not listed above, including constants added to the enum later, gets the
            // login label; a null option makes the switch throw NullPointerException.
            default:
                return R.string.connect_service_type_login;
        }
    }

    @Override
    public String getPreselectedOption() {
        // Null when the intent carries no such extra.
        return getIntent().getStringExtra(AuthBuilder.EXTRA_CONNECT_SERVICE_TYPE);
    }

    /**
     * A step of the flow that ended with a connected service closes the selection too; in a flow
     * started for a result the outcome goes back to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a step that returns without RESULT_OK, leave the selection open
        // so the user can choose again.
        if (requestCode == SelectTypeRouterImpl.REQUEST_CONNECT_SERVICE && resultCode == Activity.RESULT_OK) {
            // The step's data is passed on unchanged, null included.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
