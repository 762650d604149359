/*
 * Feeds the company overview's RecyclerView from its own copy of the items. For each row it
 * creates a CompanyOverviewItemView that shares the screen's lifecycle events, then binds that
 * row's company data into it. There is one view type, so any row view can be recycled for any
 * company.
 */
package com.meldalio.oneapp.service.components.dashboard.companyoverview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.CompanyOverviewItemView;

import java.util.ArrayList;
import java.util.List;

import app.resources.BaseItem;
import app.resources.CompanyOverviewItem;
import app.resources.CompanyOverviewViewPool;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LifecycleEvent;
import app.resources.TransferDataIntents;
import io.reactivex.Observable;

/**
 * The company overview's list: a CompanyOverviewItemView for each company item.
 */
public class CompanyOverviewAdapter extends RecyclerView.Adapter<CompanyOverviewAdapter.ItemHolder> {
    public TransferDataIntents mServiceBuilder;
    public CompanyOverviewViewPool mCompanyOverviewViewPool;

    /**
     * The owning screen's lifecycle stream, handed unchanged to every row view created here.
     */
    private final Observable<LifecycleEvent> events;
    private final List<BaseItem> items = new ArrayList<>();

    public CompanyOverviewAdapter(Observable<LifecycleEvent> events) {
        this.events = events;
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
    }

    /**
     * Replaces the whole list and redraws every row; the passed list is copied, so later changes
     * to it reach the adapter only through another setItems call.
     */
    public void setItems(List<BaseItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(new CompanyOverviewItemView(parent.getContext(), events));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Every item must be a CompanyOverviewItem; any other BaseItem subclass throws
        // ClassCastException here.
        holder.view.bind(((CompanyOverviewItem) items.get(position)).getData());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final CompanyOverviewItemView view;

        ItemHolder(CompanyOverviewItemView view) {
            super(view);
            this.view = view;
        }
    }
}
