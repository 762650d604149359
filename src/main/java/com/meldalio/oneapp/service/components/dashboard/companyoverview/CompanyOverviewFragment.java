/*
 * Shows the company overview list, whose content comes from a presenter made by
 * AppComponentFactory, with a progress bar stacked over it. The view is built in code: a
 * FrameLayout holding a vertical RecyclerView and then the ProgressBar, so the bar draws above the
 * list. The presenter pushes items and loading states through the CompanyOverviewView methods, and
 * isReady tells it whether the view exists to receive them.
 */
package com.meldalio.oneapp.service.components.dashboard.companyoverview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseFragment;

import java.util.List;

import app.resources.AppComponentFactory;
import app.resources.BaseItem;
import app.resources.CompanyOverviewContract;
import app.resources.ComponentContainer;

/**
 * The company (B2B) overview of a business profile: one card per company the user administers,
 * each with its info, pending requests, unpaid bills, usage alerts and ICT services.
 */
public class CompanyOverviewFragment extends BaseFragment<CompanyOverviewContract.CompanyOverviewPresenter>
        implements CompanyOverviewContract.CompanyOverviewView {
    private CompanyOverviewAdapter adapter;
    private ProgressBar loading;

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view; the object in ComponentContainer must be
        // an AppComponentFactory or the cast fails.
        setPresenter(((AppComponentFactory) ComponentContainer.get()).createCompanyOverviewPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows get the fragment's lifecycle observable, so the views built inside them can follow
        // the screen's lifecycle.
        adapter = new CompanyOverviewAdapter(getLifecycleObservable());
        list.setAdapter(adapter);
        root.addView(list);
        loading = new ProgressBar(getContext());
        // Starts hidden; only showLoading makes it visible.
        loading.setVisibility(View.GONE);
        root.addView(loading);
        return root;
    }

    @Override
    public boolean isReady() {
        // False before onCreateView has returned a view; the adapter and bar used by showItems and
        // the loading methods exist only after onCreateView, so those must not be called earlier.
        return getView() != null;
    }

    @Override
    public void showItems(List<BaseItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }
}
