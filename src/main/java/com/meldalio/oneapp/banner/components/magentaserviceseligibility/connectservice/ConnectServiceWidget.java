/*
 * Android row widget that shows one connect button and sends its click to a presenter supplied
 * from outside through setPresenter. The constructor fills injected fields, inflates the layout
 * into the widget itself and binds the button, then attaches the click listener. bindToLifecycle
 * and handleConnectClick both call the presenter directly, so it must be set before either runs.
 * The widget config is only stored and handed back to whoever assembles the submit widgets.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppButton;

import java.util.List;

import app.resources.BannerBuilder;
import app.resources.ComponentContainer;
import app.resources.ComponentInjector;
import app.resources.ConnectClickListener;
import app.resources.ConnectServiceContract;
import javax.inject.Inject;
import app.resources.LifecycleAwareView;
import app.resources.LifecycleEvent;
import io.reactivex.Observable;
import app.resources.Resources;
import app.resources.ServiceModel;
import io.reactivex.Single;
import app.resources.SubmitWidget;
import app.resources.WidgetConfig;

public class ConnectServiceWidget extends LinearLayout implements ConnectServiceContract.View, LifecycleAwareView, SubmitWidget {
    @BindView(Resources.Id.CONNECT_SERVICE_BUTTON)
    AppButton mConnectServiceButton;

    @Inject
    public BannerBuilder mBannerBuilder;

    protected ConnectServiceContract.Presenter presenter;
    protected WidgetConfig model;

    public ConnectServiceWidget(Context context) {
        super(context);
        ((ComponentInjector) ComponentContainer.get()).inject(this);

        // With this as root, inflate attaches the layout to the widget and returns the widget, so
        // bind fills mConnectServiceButton; that must happen before the listener line below, which
        // would otherwise dereference a null button.
        ButterKnife.bind(inflate(context, Resources.Layout.CONNECT_SERVICE, this));
        BannerBuilder.inject(this);

        mConnectServiceButton.setOnClickListener(new ConnectClickListener(this));
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(ConnectServiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public final WidgetConfig getWidgetConfig() {
        return model;
    }

    @Override
    public final SubmitWidget setConfig(WidgetConfig model) {
        this.model = model;
        return this;
    }

    @Override
    public final void submit() {

    }

    @Override
    public void setOnSubmitBtnEnabledStateChangeListener(SubmitListener listener) {

    }

    @Override
    public final Single<List<ServiceModel>> getSelectedServices() {
        return null;
    }

    /**
     * Static entry point that takes the widget explicitly and forwards the connect action to its
     * presenter; with no presenter set it throws NullPointerException.
     */
    public static void handleConnectClick(ConnectServiceWidget widget) {
        widget.presenter.onConnectClick();
    }
}
