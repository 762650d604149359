/*
 * Shows a read-only text of diagnostic values: app name, version, environment, country, current
 * language and session id. initPresenter injects the fragment before any view exists, so
 * mEnvironment is set by the time onCreateView builds the text. The text is built once, when the
 * view is created, so later changes such as a new session or language appear only after the view
 * is created again.
 */
package com.meldalio.oneapp.core.components.debugview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * Diagnostics for testers and support: the app, its environment and the current session.
 */
public class DebuggerFragment extends BaseFragment<PlainScreenPresenter> {
    /**
     * Filled by the injectDebuggerFragment call in initPresenter, and read only in onCreateView.
     */
    @Inject
    public AppEnvironment mEnvironment;

    @Override
    protected void initPresenter() {
        ((CoreComponent) ComponentContainer.get()).injectDebuggerFragment(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.debugger, container, false);
        TextView info = view.findViewById(R.id.debugger_info);
        // One line per value, each ending in a newline except the last. Each value goes through
        // StringBuilder.append, so a null value shows as the text "null" rather than failing.
        info.setText(new StringBuilder()
                .append("App: ").append(mEnvironment.getAppName()).append('\n')
                .append("Version: ").append(mEnvironment.getAppVersion()).append('\n')
                .append("Environment: ").append(mEnvironment.getEnvironmentName()).append('\n')
                .append("Country: ").append(mEnvironment.getCountryCode()).append('\n')
                .append("Language: ").append(mLanguageService.getCurrentLanguage()).append('\n')
                .append("Session: ").append(mEnvironment.getSessionId()));
        return view;
    }
}
