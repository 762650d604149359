/*
 * newInstance packs the title, text and link into the fragment's arguments, which Android keeps
 * when it recreates the fragment, and onCreateView reads them back. initPresenter injects the
 * fragment and then attaches a PlainScreenPresenter. When the more button is tapped, the
 * presenter's openUrl opens the link.
 */
package com.meldalio.oneapp.core.components.contextualhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * The help for one screen, shown in a bottom sheet: a title, a text and, when the help has one,
 * a link to more help.
 */
public class ContextualHelpFragment extends BaseFragment<PlainScreenPresenter> {
    public static final String ARG_TITLE = "ContextualHelpFragment.Title";
    public static final String ARG_TEXT = "ContextualHelpFragment.Text";
    public static final String ARG_LINK = "ContextualHelpFragment.Link";

    public static ContextualHelpFragment newInstance(String title, String text, String link) {
        ContextualHelpFragment fragment = new ContextualHelpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TEXT, text);
        args.putString(ARG_LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((CoreComponent) ComponentContainer.get()).injectContextualHelpFragment(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contextual_help, container, false);
        // This throws when the fragment was created without arguments, so it has to be built
        // through newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.contextual_help_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.contextual_help_text)).setText(args.getString(ARG_TEXT));
        Button more = view.findViewById(R.id.contextual_help_more);
        String link = args.getString(ARG_LINK);
        // A missing link and an empty link are treated the same way: the more button is hidden, so
        // tapping can never open an empty address.
        if (link == null || link.isEmpty()) {
            more.setVisibility(View.GONE);
        } else {
            // Only the button label comes from the language service; the title and text are shown
            // exactly as they were passed in.
            more.setText(mLanguageService.getText(R.string.contextual_help_more));
            // The link is captured from the arguments, so each tap opens the link this view was
            // built with.
            more.setOnClickListener(v -> mPresenter.openUrl(link));
        }
        return view;
    }
}
