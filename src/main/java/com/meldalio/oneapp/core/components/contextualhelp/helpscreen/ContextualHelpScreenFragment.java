/*
 * Shows a help page in an embedded WebView, with the page address passed as a fragment argument.
 * newInstance stores the URL under ARG_URL, and onCreateView reads it back to load the page.
 */
package com.meldalio.oneapp.core.components.contextualhelp.helpscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * A full help page: the help content at {@link #ARG_URL}, shown inside the app.
 */
public class ContextualHelpScreenFragment extends BaseFragment<PlainScreenPresenter> {
    public static final String ARG_URL = "ContextualHelpScreenFragment.Url";

    /**
     * Use this instead of the constructor, so the URL survives when the system recreates the
     * fragment from its arguments.
     */
    public static ContextualHelpScreenFragment newInstance(String url) {
        ContextualHelpScreenFragment fragment = new ContextualHelpScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((CoreComponent) ComponentContainer.get()).injectContextualHelpScreenFragment(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast only works while the root of contextual_help_screen is itself a WebView.
        WebView page = (WebView) inflater.inflate(R.layout.contextual_help_screen, container, false);
        // Without a WebViewClient, following a link would hand the page to an outside browser;
        // with this plain client, links load inside the same view.
        page.setWebViewClient(new WebViewClient());
        // requireArguments fails if the fragment has no arguments, so create it through
        // newInstance.
        String url = requireArguments().getString(ARG_URL);
        // A null URL leaves the WebView blank rather than failing.
        if (url != null) {
            page.loadUrl(url);
        }
        return page;
    }
}
