/*
 * Acts both as a RecyclerView adapter and as the view of a connect-services presenter, holding at
 * most one ServicesViewModel. After the dispatch call, the constructor asks mServiceBuilder for
 * that presenter and binds it to the given lifecycle. The presenter then calls showServices or
 * clearServices to add or remove the single row. Each row is a ConnectMoreItem with its own
 * connect-more presenter bound to the same lifecycle. bind sets the row's title and passes the
 * model's data to that presenter, which answers through showError or showContent.
 */
package com.meldalio.oneapp.service.components.dashboard.connectservice;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ConnectMoreServicesContract;
import app.resources.ConnectServicesContract;
import app.resources.LifecycleEvent;
import app.resources.ServiceBuilder;
import app.resources.ServicesViewModel;
import io.reactivex.Observable;

/**
 * The profile's services block (ConnectServicesPresenterImpl): its services item once the profile
 * has services, with Connect more services (ConnectMoreServicesPresenterImpl), which follows the
 * profile's load and opens the connecting of another service.
 */
public class ConnectServiceAdapter extends RecyclerView.Adapter<ConnectServiceAdapter.ItemHolder>
        implements ConnectServicesContract.ConnectServicesView {
    /**
     * Public; read in the constructor right after the dispatch call and again for every new row,
     * so it must be set by then.
     */
    public ServiceBuilder mServiceBuilder;
    private final Context context;
    private final Observable<LifecycleEvent> lifecycle;
    private final List<ServicesViewModel> items = new ArrayList<>();

    public ConnectServiceAdapter(Context context, Observable<LifecycleEvent> lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // The returned presenter is bound to the lifecycle here and not stored in a field.
        mServiceBuilder.createConnectServicesPresenter(this).bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(ConnectServicesContract.ConnectServicesPresenter presenter) {
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void showServices(ServicesViewModel servicesViewModel) {
        // Clearing first keeps the list at one entry: a second call replaces the model instead of
        // adding a row. notifyDataSetChanged redraws everything, since no positions are tracked.
        items.clear();
        items.add(servicesViewModel);
        notifyDataSetChanged();
    }

    @Override
    public void clearServices() {
        // With no items getItemCount is 0, so the block shows no row.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every holder is a ConnectMoreItem, and each new one creates
        // and binds its own presenter.
        return new ItemHolder(new ConnectMoreItem(parent.getContext(), mServiceBuilder, lifecycle));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((ConnectMoreItem) holder.itemView).bind(items.get(position));
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(ConnectMoreItem view) {
            super(view);
        }
    }

    /** The services item: Connect more services, or the profile's load error. */
    static class ConnectMoreItem extends LinearLayout implements ConnectMoreServicesContract.ConnectMoreServicesView {
        private ConnectMoreServicesContract.ConnectMoreServicesPresenter mPresenter;
        private final TextView title;
        private final Button button;
        private final TextView error;

        /**
         * Adds the title, the hidden error and the connect button in that order; the button's
         * listener reads mPresenter only when tapped, after it is assigned below.
         */
        ConnectMoreItem(Context context, ServiceBuilder builder, Observable<LifecycleEvent> lifecycle) {
            super(context);
            setOrientation(VERTICAL);
            title = new TextView(context);
            addView(title);
            error = new TextView(context);
            error.setText(R.string.profile_services_error);
            error.setVisibility(GONE);
            addView(error);
            button = new Button(context);
            button.setText(R.string.profile_connect_more);
            button.setOnClickListener(v -> mPresenter.onConnectMoreClick());
            addView(button);
            // Assigned straight from the builder; setPresenter replaces it if the presenter calls
            // it.
            mPresenter = builder.createConnectMoreServicesPresenter(this);
            mPresenter.bindToLifecycle(lifecycle);
        }

        void bind(ServicesViewModel servicesViewModel) {
            title.setText(servicesViewModel.getTitleRes());
            // The presenter decides from the model's data whether to call showError or
            // showContent.
            mPresenter.onStateChanged(servicesViewModel.getData());
        }

        @Override
        public void setPresenter(ConnectMoreServicesContract.ConnectMoreServicesPresenter presenter) {
            mPresenter = presenter;
        }

        @Override
        public Context getViewContext() {
            return getContext();
        }

        /**
         * The error and the button exclude each other: showing the error hides the connect button,
         * and showContent reverses both.
         */
        @Override
        public void showError() {
            error.setVisibility(VISIBLE);
            button.setVisibility(GONE);
        }

        @Override
        public void showContent() {
            error.setVisibility(GONE);
            button.setVisibility(VISIBLE);
        }
    }
}
