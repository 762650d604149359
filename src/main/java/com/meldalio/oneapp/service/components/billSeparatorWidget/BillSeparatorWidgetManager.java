/*
 * Drives the bill separator app widget through a single RemoteViews kept for the manager's life.
 * start asks the interactor to init. showProfile stores the profile's manageable assets and asks
 * which of their ids have a bill separator. showBillSeparatorIds then asks for the details of the
 * first one, and showDetails fills in the title and the on/off line. The assets list is state
 * shared by showProfile and showDetails, where it supplies the service's label. showOnly switches
 * the layout between the message slot and the title and consumption slots, and every outcome
 * passes the same views object to the router.
 */
package com.meldalio.oneapp.service.components.billSeparatorWidget;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.response.BillSeparatorIdResponse;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.ArrayList;
import java.util.List;

import app.resources.BasePresenter;
import app.resources.BillSeparatorContract;
import app.resources.BillSeparatorPresenter;
import app.resources.BillSeparatorWidgetRouter;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.Strings;

/**
 * Draws the bill separator widgets: the first of the user's services that has a bill separator and
 * whether it is on; a message while loading, after a failed load or when nobody is signed in.
 */
public class BillSeparatorWidgetManager extends BasePresenter<Context, BillSeparatorContract.WidgetView, BillSeparatorPresenter>
        implements BillSeparatorContract.View {
    /**
     * Each show call changes this one object and resends the whole of it, so text set earlier,
     * such as the title, stays until it is overwritten.
     */
    private final RemoteViews views;
    /**
     * Filled by showProfile and searched by showDetails to find a label for the shown service.
     */
    private final List<ManageableAsset> assets = new ArrayList<>();

    public BillSeparatorWidgetManager(Context context, int[] widgetIds) {
        // The router gets the widget ids; this class does not use them itself.
        super(context, new BillSeparatorWidgetRouter(context, widgetIds));
        views = new RemoteViews(context.getPackageName(), Strings.Widget.LAYOUT);
        ((ServiceScreenVisitor) ComponentContainer.get()).open(this);
    }

    public void start() {
        mInteractor.init();
    }

    private void showOnly(boolean message) {
        // The visibility of the data slots: hidden while a message shows, visible otherwise.
        int data = message ? View.GONE : View.VISIBLE;
        views.setViewVisibility(Strings.Widget.TITLE, data);
        views.setViewVisibility(Strings.Widget.CONSUMPTION, data);
        // COUNT is hidden in both modes.
        views.setViewVisibility(Strings.Widget.COUNT, View.GONE);
        views.setViewVisibility(Strings.Widget.MESSAGE, message ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        showOnly(true);
        views.setTextViewText(Strings.Widget.MESSAGE, mView.getString(Strings.Widget.SIGNED_OUT));
        mRouter.showWidgetEmpty(null, views);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // The loading text goes through showMessage, which also hides the data slots.
            mRouter.showLoading();
            showMessage(mView.getString(Strings.Widget.LOADING));
        } else {
            // Only the router is told. The loading message stays until another show call
            // overwrites it.
            mRouter.hideLoading();
        }
    }

    @Override
    public void showMessage(String messageCode) {
        showOnly(true);
        views.setTextViewText(Strings.Widget.MESSAGE, messageCode);
        mRouter.showWidget(null, views);
    }

    @Override
    public void onError(Throwable error) {
        showOnly(true);
        views.setTextViewText(Strings.Widget.MESSAGE, mView.getString(Strings.Widget.FAILURE));
        mRouter.showWidgetError(null, views);
    }

    /**
     * The first service that has a bill separator is shown; none, and the widget says so.
     */
    @Override
    public void showBillSeparatorIds(BillSeparatorIdResponse response) {
        // A null id list and an empty one are handled alike: loading ends and the
        // no-bill-separator message shows, and no details are requested.
        if (response.getServiceIds() == null || response.getServiceIds().isEmpty()) {
            mRouter.hideLoading();
            showMessage(mView.getString(Strings.Widget.NO_BILL_SEPARATOR));
            return;
        }
        // Only index 0 is used: with ids [A, B], only A's details are requested.
        mInteractor.requestBillSeparatorDetails(response.getServiceIds().get(0));
    }

    @Override
    public void showNumber(String mTitle) {
        // showNumber and showAlias both write the title slot, so whichever is called later wins.
        showTitle(mTitle);
    }

    @Override
    public void showAlias(String alias) {
        showTitle(alias);
    }

    @Override
    public void showVasInfo(ServiceAndVasInfo serviceInfo) {
        // The on/off state is the enum name of the VAS state, compared against ACTIVE in
        // showDetails.
        showDetails(serviceInfo.getVas().getState().name(), serviceInfo);
    }

    /**
     * The service by its label (its name without one) and its bill separator, on or off.
     */
    @Override
    public void showDetails(String statusCode, ServiceAndVasInfo serviceInfo) {
        // The service id is written first as a fallback title. A matching asset below replaces it
        // with its label, or with its name when the label is null.
        showNumber(serviceInfo.getServiceId());
        // The loop does not stop at a match, so if several assets share the id, the last one's
        // label is the title.
        for (ManageableAsset asset : assets) {
            if (asset.getId().equals(serviceInfo.getServiceId())) {
                showAlias(asset.getLabel() != null ? asset.getLabel() : asset.getName());
            }
        }
        // Only the exact name of ACTIVE counts as on. Any other code, null included, shows the off
        // text.
        boolean on = ValueAddedService.State.ACTIVE.name().equals(statusCode);
        // The VAS name is passed as a format argument to the on or off string.
        views.setTextViewText(Strings.Widget.CONSUMPTION, mView.getString(on ? Strings.Widget.BILL_SEPARATOR_ON
                : Strings.Widget.BILL_SEPARATOR_OFF, serviceInfo.getVas().getName()));
        // The data slots are shown only after the title and consumption text are set, and all of
        // it is sent in one router call.
        showOnly(false);
        mRouter.showWidget(null, views);
    }

    @Override
    public void showServiceInfo(ServiceAndVasInfo serviceInfo) {
        // Service info is shown the same way as VAS info.
        showVasInfo(serviceInfo);
    }

    @Override
    public void showTitle(String title) {
        views.setTextViewText(Strings.Widget.TITLE, title);
    }

    /**
     * Asks which of the profile's services have a bill separator.
     */
    @Override
    public void showProfile(StreamDataWithMeta<Profile, ProfileMeta> profileStream) {
        // Cleared first, so a new profile replaces the previous assets instead of adding to them.
        // A null profile or a null asset list leaves the list empty.
        assets.clear();
        if (profileStream.getData() != null && profileStream.getData().getManageableAssets() != null) {
            assets.addAll(profileStream.getData().getManageableAssets());
        }
        List<String> ids = new ArrayList<>();
        for (ManageableAsset asset : assets) {
            ids.add(asset.getId());
        }
        // The request is sent even when there are no assets, with an empty id list.
        mInteractor.requestBillSeparatorIds(new BillSeparatorIdsRequest(ids));
    }
}
