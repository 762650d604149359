/*
 * Placeholder fragment for content the app lacks. It shows a localized title and, when given, a
 * component name read from its arguments under the activity's EXTRA_COMPONENT_NAME key. The
 * package-private showComponentName is shared with NotImplementedActivity, so both hide the name
 * row in the same way. Unlike the activity, it leaves the Back button as the layout defines it.
 */
package com.meldalio.oneapp.core.components.notimplemented;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * Stands in for content the app does not offer yet, for example a list page without its list;
 * the argument NotImplementedActivity.EXTRA_COMPONENT_NAME names it.
 */
public class NotImplementedFragment extends BaseFragment<PlainScreenPresenter> {

    @Override
    protected void initPresenter() {
        ((CoreComponent) ComponentContainer.get()).injectNotImplementedFragment(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.not_implemented, container, false);
        TextView title = view.findViewById(R.id.not_implemented_title);
        title.setText(mLanguageService.getText(R.string.not_implemented_title));
        // getArguments is null when the fragment was created without a Bundle; that case is
        // treated like a missing name.
        Bundle args = getArguments();
        showComponentName(view.findViewById(R.id.not_implemented_component),
                args == null ? null : args.getString(NotImplementedActivity.EXTRA_COMPONENT_NAME));
        return view;
    }

    /**
     * Shared by NotImplementedActivity and this fragment, so both handle a missing name the same
     * way.
     */
    static void showComponentName(TextView view, String name) {
        view.setText(name);
        // Only null hides the row. An empty string still leaves it visible, showing an empty line.
        view.setVisibility(name == null ? View.GONE : View.VISIBLE);
    }
}
