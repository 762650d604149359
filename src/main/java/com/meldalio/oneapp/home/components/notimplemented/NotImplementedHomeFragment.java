/*
 * Acts as a placeholder home tab for a component with no real screen. It inflates a simple layout,
 * shows the component name from its arguments when one is given, and always hides the back button.
 * The HomeFragment hooks return null or fixed values, and a reload only writes a log line.
 */
package com.meldalio.oneapp.home.components.notimplemented;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import app.resources.ComponentContainer;
import app.resources.ContextualHelpFactory;
import app.resources.HomeFragment;
import app.resources.HomeInjector;
import app.resources.LanguageService;
import app.resources.Logger3;
import app.resources.NotImplementedHomeContract;
import app.resources.Resources2;

import javax.inject.Inject;

public class NotImplementedHomeFragment extends HomeFragment<NotImplementedHomeContract.Presenter> implements NotImplementedHomeContract.View {
    @Inject
    public ContextualHelpFactory mBuilder;

    @BindView(Resources2.IdRes.COMPONENT_NAME)
    TextView mComponentName;
    @BindView(Resources2.IdRes.BACK_BUTTON)
    AppButton mBackButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Resources2.LayoutRes.LAYOUT_NOT_IMPLEMENTED_HOME, container, false);
    }


    @Override
    public void initPresenter() {
        ((HomeInjector) ComponentContainer.get()).injectFragment(this);
        ContextualHelpFactory.attachTo(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The name is shown only when the arguments bundle exists and holds a
        // NotImplementedActivity.ComponentName string. If either is missing, the label is set to
        // GONE, so it takes no space in the layout.
        Bundle args = getArguments();
        if (args != null) {
            String caption = args.getString("NotImplementedActivity.ComponentName");

            if (caption != null) {
                mComponentName.setVisibility(View.VISIBLE);
                mComponentName.setText(caption);
            } else {
                mComponentName.setVisibility(View.GONE);
            }
        } else {
            mComponentName.setVisibility(View.GONE);
        }

        // Hidden on every path, whatever arguments arrive.
        mBackButton.setVisibility(View.GONE);
    }


    /**
     * Callers get null, meaning no default tab.
     */
    @Override
    public final HomeFragment.TabType getDefaultTab() {
        return null;
    }


    @Override
    public final AppMenuItem.MenuItem getMenuItem() {
        return null;
    }


    /**
     * Reloading does nothing except log.
     */
    @Override
    public final void reloadData() {
        Logger3.log("Reset called!");
    }


    /**
     * Ignores resourceService, so the title is the same English string in every locale.
     */
    @Override
    public final CharSequence getTabTitle(LanguageService resourceService) {
        return "Not implemented";
    }
}
