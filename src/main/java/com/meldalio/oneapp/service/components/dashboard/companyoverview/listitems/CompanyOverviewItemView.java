/*
 * Lays out one company's row as a vertical LinearLayout whose children come from a
 * CompanyOverviewItemPresenterImpl created in the constructor. bind clears the old children and
 * asks the presenter to build views for the new company. Those views come back through showItems
 * and are appended in order. The screen's lifecycle events are held here and exposed through
 * getEvents.
 */
package com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import app.resources.CompanyOverviewItem;
import app.resources.CompanyOverviewItemContract;
import app.resources.CompanyOverviewItemPresenterImpl;
import app.resources.CompanyOverviewViewPool;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LifecycleEvent;
import app.resources.ServiceBuilder;
import io.reactivex.Observable;

/**
 * One company of the overview: the child views its presenter builds for it, one under the other.
 */
public class CompanyOverviewItemView extends LinearLayout implements CompanyOverviewItemContract.CompanyOverviewItemContractView {
    public ServiceBuilder mServiceBuilder;
    public CompanyOverviewViewPool mCompanyOverviewViewPool;

    private final Observable<LifecycleEvent> events;
    private CompanyOverviewItemContract.CompanyOverviewItemPresenter mPresenter;

    public CompanyOverviewItemView(Context context, Observable<LifecycleEvent> events) {
        super(context);
        this.events = events;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((ServiceScreenVisitor) ComponentContainer.get()).handle(this);
        // The presenter is created last, once orientation, layout params and events are set;
        // setPresenter stores it for bind.
        setPresenter(new CompanyOverviewItemPresenterImpl(this));
    }

    public void bind(CompanyOverviewItem.CompanyOverviewItemData item) {
        // Clearing first matters because the view is recycled across companies; otherwise the
        // previous company's children would stay above the new ones.
        removeAllViews();
        mPresenter.bindItem(item);
    }

    @Override
    public void showItems(List<View> items) {
        // Appends rather than replaces: if this is called more than once for one bind, the views
        // pile up, because bind is the only place that clears children.
        for (View item : items) {
            addView(item);
        }
    }

    @Override
    public Observable<LifecycleEvent> getEvents() {
        return events;
    }

    @Override
    public void setPresenter(CompanyOverviewItemContract.CompanyOverviewItemPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
