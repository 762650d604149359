/*
 * Full-screen placeholder for a screen the app lacks. Its optional name comes from the
 * EXTRA_COMPONENT_NAME intent extra, and the Back button closes it. It reuses the not_implemented
 * layout and the name-display helper of NotImplementedFragment, so the activity and the fragment
 * show the same placeholder.
 */
package com.meldalio.oneapp.core.components.notimplemented;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * Stands in for a screen the app does not offer yet, named by {@link #EXTRA_COMPONENT_NAME}.
 */
public class NotImplementedActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_COMPONENT_NAME = "NotImplementedActivity.ComponentName";

    @Override
    protected void initPresenter() {
        ((CoreComponent) ComponentContainer.get()).injectNotImplementedActivity(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    /**
     * Texts come from the language service, not straight from resources, so they follow the
     * language chosen in the app.
     */
    @Override
    protected void setView() {
        setContentView(R.layout.not_implemented);
        TextView title = findViewById(R.id.not_implemented_title);
        title.setText(mLanguageService.getText(R.string.not_implemented_title));
        // If the extra is missing, getStringExtra gives null and the helper hides the name row.
        NotImplementedFragment.showComponentName(findViewById(R.id.not_implemented_component),
                getIntent().getStringExtra(EXTRA_COMPONENT_NAME));
        Button back = findViewById(R.id.not_implemented_back);
        back.setText(mLanguageService.getText(R.string.not_implemented_back));
        // The button is made visible here, which suggests the layout hides it by default: the
        // fragment, which uses the same layout, never shows it.
        back.setVisibility(View.VISIBLE);
        // finish only closes this activity; the user returns to whatever opened it.
        back.setOnClickListener(v -> finish());
    }
}
