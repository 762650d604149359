package com.meldalio.oneapp.service.components.serviceslists.connectedservices;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import app.resources.ConnectMoreServicesContract;
import app.resources.ConnectServicesContract;
import app.resources.LifecycleEvent;
import app.resources.ServiceBuilder;
import app.resources.ServicesViewModel;
import io.reactivex.Observable;

/**
 * The profile's services block (ConnectServicesPresenterImpl): shown once the profile has services,
 * with its connect-more item (ConnectMoreServicesPresenterImpl), which follows the profile's load
 * and opens the connecting of another service.
 */
public class ConnectServicesSection extends LinearLayout implements ConnectServicesContract.ConnectServicesView {
    private final TextView title;
    private final ConnectMoreItem connectMore;

    public ConnectServicesSection(Context context, ServiceBuilder builder, Observable<LifecycleEvent> lifecycle) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title);
        connectMore = new ConnectMoreItem(context, builder, lifecycle);
        addView(connectMore);
        clearServices();
        builder.createConnectServicesPresenter(this).bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(ConnectServicesContract.ConnectServicesPresenter presenter) {
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showServices(ServicesViewModel servicesViewModel) {
        title.setText(servicesViewModel.getTitleRes());
        setVisibility(VISIBLE);
        connectMore.mPresenter.onStateChanged(servicesViewModel.getData());
    }

    @Override
    public void clearServices() {
        setVisibility(GONE);
    }

    /** Connect more services, or the profile's load error. */
    static class ConnectMoreItem extends LinearLayout implements ConnectMoreServicesContract.ConnectMoreServicesView {
        ConnectMoreServicesContract.ConnectMoreServicesPresenter mPresenter;
        private final Button button;
        private final TextView error;

        ConnectMoreItem(Context context, ServiceBuilder builder, Observable<LifecycleEvent> lifecycle) {
            super(context);
            setOrientation(VERTICAL);
            error = new TextView(context);
            error.setText(R.string.profile_services_error);
            error.setVisibility(GONE);
            addView(error);
            button = new Button(context);
            button.setText(R.string.profile_connect_more);
            button.setOnClickListener(v -> mPresenter.onConnectMoreClick());
            addView(button);
            mPresenter = builder.createConnectMoreServicesPresenter(this);
            mPresenter.bindToLifecycle(lifecycle);
        }

        @Override
        public void setPresenter(ConnectMoreServicesContract.ConnectMoreServicesPresenter presenter) {
            mPresenter = presenter;
        }

        @Override
        public Context getViewContext() {
            return getContext();
        }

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
