/*
 * Screen section that lists services as selectable or eligibility rows in a RecyclerView and
 * passes user actions to a ServicesPresenter it builds itself. Construction injects dependencies,
 * inflates and binds the layout, creates the presenter from the injected banner builder, and wires
 * the action button and layout manager. The presenter sends rows back through setItems or
 * appendItems and switches between the list and the empty message. The nested ItemAdapter turns a
 * row's checked change into presenter.setItemChecked with the service id. Submit, selected
 * services and action clicks go to the presenter; the submit listener and config are only stored
 * for it to read.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements.ServiceEligibilityListItemView;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements.ServiceSelectListItemView;
import com.meldalio.oneapp.core.widgets.AppButton;

import java.util.List;

import app.resources.BannerBuilder;
import app.resources.BaseItem;
import app.resources.BaseItemAdapter;
import app.resources.ComponentContainer;
import app.resources.ComponentInjector;
import app.resources.ItemClickListener;
import app.resources.ItemCheckedListener;
import app.resources.ItemListAdapter;
import javax.inject.Inject;
import app.resources.LanguageService;
import app.resources.LifecycleAwareView;
import app.resources.LifecycleEvent;
import app.resources.MagentaOfferService;
import app.resources.MagentaService;
import app.resources.MagentaUpgradeRequest;
import io.reactivex.Observable;
import app.resources.Resources;
import app.resources.ServiceModel;
import app.resources.ServiceSelectItem;
import app.resources.ServicesContract;
import app.resources.ServicesPresenter;
import app.resources.ServicesRepository;
import io.reactivex.Single;
import app.resources.SubmitWidget;
import app.resources.WidgetConfig;

@SuppressLint("ViewConstructor")
public class ServicesListWidget extends LinearLayout implements ServicesContract.View, LifecycleAwareView, SubmitWidget {
    @BindView(Resources.Id.LIST)
    RecyclerView mList;

    @BindView(Resources.Id.BUTTON_ACTION)
    protected AppButton btnAction;

    @BindView(Resources.Id.EMPTY_LIST_MESSAGE_CONTAINER)
    protected ViewGroup mEmptyListMessageContainer;

    @Inject
    public BannerBuilder mBannerBuilder;

    @Inject
    public LanguageService mLanguageService;

    protected ServicesContract.Presenter presenter;
    protected SubmitListener submitListener;
    protected ItemListAdapter adapter;

    protected final MagentaUpgradeRequest model;
    /**
     * Set only by the three-argument constructor; after the two-argument one, getServices returns
     * null.
     */
    List<MagentaOfferService> services;

    protected WidgetConfig config;

    public ServicesListWidget(Context context, MagentaUpgradeRequest model) {
        super(context);
        this.model = model;
        init(context);
    }

    public ServicesListWidget(Context context, MagentaUpgradeRequest model, List<MagentaOfferService> options) {
        super(context);
        this.model = model;
        services = options;
        init(context);
    }

    /**
     * Order matters: injection fills mBannerBuilder, which the presenter construction reads, and
     * binding fills btnAction and mList before they are used.
     */
    private void init(Context context) {
        ((ComponentInjector) ComponentContainer.get()).inject(this);

        ButterKnife.bind(inflate(context, Resources.Layout.SERVICES_LIST, this));

        // The widget creates its own presenter and passes itself as the view; a later setPresenter
        // call replaces it.
        setPresenter(new ServicesPresenter(this, new ServicesRepository(mBannerBuilder.offerApi), mBannerBuilder.languageService));
        btnAction.setOnClickListener(new ActionClickListener(this));

        mList.setLayoutManager(new LinearLayoutManager(getViewContext()));
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(ServicesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public final MagentaUpgradeRequest getModel() {
        return model;
    }

    /**
     * The adapter is created on first use and then reused; this method clears and refills its
     * items and reattaches it to mList on every call.
     */
    @Override
    public void setItems(List<BaseItem> items) {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemAdapter(getViewContext()));
        }

        adapter.items.clear();
        adapter.items.addAll(items);
        ItemListAdapter.submit(items, null);
        mList.setAdapter(adapter);
    }

    /**
     * Unlike setItems, this does not clear the adapter's items first, and mList gets the adapter
     * only when it is created here.
     */
    @Override
    public final void appendItems(List<BaseItem> items) {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemAdapter(getViewContext()));
            mList.setAdapter(adapter);
        }

        adapter.add(items, true);
    }

    @Override
    public final void showEmptyMessage() {
        // Shows exactly one of the list and the empty message; showList below does the reverse.
        mList.setVisibility(View.GONE);
        mEmptyListMessageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showList() {
        mList.setVisibility(View.VISIBLE);
        mEmptyListMessageContainer.setVisibility(View.GONE);
    }

    @Override
    public final WidgetConfig getConfig() {
        return config;
    }

    @Override
    public final SubmitWidget setConfig(WidgetConfig config) {
        this.config = config;
        return this;
    }

    @Override
    public final void submit() {
        presenter.onSubmit();
    }

    @Override
    public final SubmitListener getSubmitListener() {
        return submitListener;
    }

    @Override
    public void setOnSubmitBtnEnabledStateChangeListener(SubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public final Single<List<ServiceModel>> getSelectedServices() {
        return presenter.getSelectedServices();
    }

    @Override
    public final List<MagentaOfferService> getServices() {
        return services;
    }

    /**
     * Static entry point that forwards an action-button click to the widget's presenter.
     */
    public static void notifyListAction(ServicesListWidget widget) {
        widget.presenter.onActionClick();
    }

    /**
     * Row adapter that uses layout resource ids as view types, so a row's layout id decides which
     * view class onCreateView builds.
     */
    public final class ItemAdapter extends BaseItemAdapter {

        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public final View onCreateView(Context context, BaseItem.ViewStyle style, int itemViewType) {
            // Example: view type SERVICE_SELECT_ITEM gets a ServiceSelectListItemView,
            // SERVICE_ELIGIBILITY_ITEM gets an eligibility row sharing the widget's injected
            // language service, and any other type is left to the base adapter.
            if (itemViewType == Resources.Layout.SERVICE_SELECT_ITEM) {
                return new ServiceSelectListItemView(context);
            } else if (itemViewType == Resources.Layout.SERVICE_ELIGIBILITY_ITEM) {
                return new ServiceEligibilityListItemView(context, mLanguageService);
            } else {
                return super.onCreateView(context, style, itemViewType);
            }
        }

        @Override
        public final void onBindView(View view, BaseItem item) {
            // The base binding runs first. The wiring below applies only to select rows, which
            // must be ServiceSelectItem instances shown in a ServiceSelectListItemView, or the
            // casts throw ClassCastException.
            super.onBindView(view, item);

            if (item != null && item.getLayoutId() == Resources.Layout.SERVICE_SELECT_ITEM) {
                final ServiceSelectItem selectItem = (ServiceSelectItem) item;
                final ServiceSelectListItemView listItemView = (ServiceSelectListItemView) view;

                final MagentaService service = selectItem.getService();

                // Without a service, the row keeps whatever checked state and listeners it had
                // from an earlier binding.
                if (service == null) {
                    return;
                }

                // The checked state comes from the item model on each bind, and new listeners
                // capture this row's service, so a recycled view does not report changes for the
                // item it showed before.
                listItemView.setChecked(selectItem.selected);
                listItemView.setOnClickListener(new ItemClickListener(listItemView));
                listItemView.setCheckedListener(new ItemCheckedListener(this, service));
            }
        }

        /**
         * Takes the adapter explicitly and reaches the enclosing widget through it, then passes
         * the service id and new state to its presenter; a null service throws here.
         */
        public void onItemChecked(ServicesListWidget.ItemAdapter adapter, MagentaService service, boolean isChecked) {
            adapter.getOuter().presenter.setItemChecked(service.getId(), isChecked);
        }

        private ServicesListWidget getOuter() {
            return ServicesListWidget.this;
        }
    }
}
