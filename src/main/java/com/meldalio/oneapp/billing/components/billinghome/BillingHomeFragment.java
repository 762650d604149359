/*
 * Runs the billing tab of the home screen: it inflates a layout that holds the unpaid bills
 * widget, is injected through the billing injector, and on a tab refresh asks that widget to
 * reload. It reports BILLING as both its menu item and its default tab.
 */
package com.meldalio.oneapp.billing.components.billinghome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import app.R;
import app.resources.BillingInjector;
import app.resources.ComponentContainer;
import app.resources.HomeFragment;
import app.resources.LanguageService;
import app.resources.MvpPresenter;

/**
 * The home's billing tab: the unpaid bills of the user's billing accounts.
 */
public class BillingHomeFragment extends HomeFragment<MvpPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(R.layout.billing_home, container, false);
    }

    @Override
    protected void initPresenter() {
        ((BillingInjector) ComponentContainer.get()).inject(this);
    }

    @Override
    public void reloadData() {
        View view = getView();
        // The view is null before onCreateView and after the view is destroyed, and a refresh then
        // does nothing.
        if (view != null) {
            ((UnpaidBillsWidget) view.findViewById(R.id.unpaid_bills_widget)).reload();
        }
    }

    @Override
    public CharSequence getTabTitle(LanguageService languageService) {
        // The title comes from a string resource; the language service passed in is not used.
        return getString(R.string.billing_home_title);
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.BILLING;
    }

    @Override
    public TabType getDefaultTab() {
        return TabType.BILLING;
    }
}
