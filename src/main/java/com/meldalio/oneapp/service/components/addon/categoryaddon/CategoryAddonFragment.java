/*
 * Shows a service's add-on categories as one list, with this fragment serving as the presenter's
 * view. The presenter is expected to call showLoading first, which empties the shared row list. It
 * then appends rows with showItems, or calls showEmptyCategories. The rows are drawn by an
 * ItemListAdapter that wraps the nested ItemAdapter. The product is built lazily from the fragment
 * arguments. The fragment also acts as the AddonRouter handed to the sheets that row clicks open.
 */
package com.meldalio.oneapp.service.components.addon.categoryaddon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.AddonOfferClickListener;
import app.resources.AddonOptionClickListener;
import app.resources.AddonRouter;
import app.resources.AddonRow;
import app.resources.BaseItem;
import app.resources.BaseItemAdapter;
import app.resources.BaseMvpFragment;
import app.resources.BenefitsServiceBuilder;
import app.resources.CategoryAddonContract;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.HeaderItem;
import app.resources.ItemListAdapter;
import app.resources.ServiceItem;

/**
 * The add-on categories of a service (arguments {@link #ARG_SERVICE_ID}, {@link #ARG_SERVICE_NAME}):
 * each category's heading, its add-ons (active, free or with their price) and its offers; a row
 * opens its sheet.
 */
public class CategoryAddonFragment extends BaseMvpFragment<CategoryAddonContract.Presenter>
        implements CategoryAddonContract.CategoryAddonView, AddonRouter {
    public static final String ARG_SERVICE_ID = "serviceId";
    public static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * initPresenter calls inject on this right after the visitor's render call, so it must be
     * non-null by then.
     */
    public BenefitsServiceBuilder mServiceBuilder;

    /**
     * The one list behind the rows: showLoading clears it, showItems appends to it, and the same
     * list object is handed to the adapter each time.
     */
    private final List<BaseItem> items = new ArrayList<>();
    private ItemListAdapter adapter;
    private View progress;
    private View empty;
    private TextView productName;
    /**
     * Null until getProductModel first builds it from the arguments.
     */
    private Product product;

    /**
     * The id and name go into the arguments, so a fragment the system recreates still has them for
     * getProductIdentifier and getProductModel.
     */
    public static CategoryAddonFragment newInstance(String serviceId, String serviceName) {
        CategoryAddonFragment fragment = new CategoryAddonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        args.putString(ARG_SERVICE_NAME, serviceName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the fragment's presenter; it is the same object getPresenterForAddon returns.
     */
    public static CategoryAddonContract.Presenter getPresenterForOffer(CategoryAddonFragment fragment) {
        return fragment.mPresenter;
    }

    public static CategoryAddonContract.Presenter getPresenterForAddon(CategoryAddonFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * The visitor's render call comes before inject, which dereferences mServiceBuilder.
     */
    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        mServiceBuilder.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addon_categories, container, false);
        progress = view.findViewById(R.id.addon_categories_progress);
        empty = view.findViewById(R.id.addon_categories_empty);
        productName = view.findViewById(R.id.addon_categories_product);
        RecyclerView list = view.findViewById(R.id.addon_categories_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is passed to the row adapter so that code given the adapter can reach it
        // and, through the static accessors, its presenter.
        adapter = new ItemListAdapter(new ItemAdapter(getContext(), this));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Empties the shared list without notifying the adapter; the next showItems or
     * showEmptyCategories hands the list over again. The progress view is not touched here.
     */
    @Override
    public void showLoading() {
        items.clear();
        empty.setVisibility(View.GONE);
    }

    @Override
    public void showProductDetails(Product product) {
        productName.setText(product.getName());
    }

    @Override
    public void showEmptyCategories() {
        // After showLoading the list is normally empty, so this draws no rows before revealing the
        // empty view.
        adapter.setItems(items, true);
        empty.setVisibility(View.VISIBLE);
    }

    /**
     * Assumes the fragment was made by newInstance; without arguments, getArguments() returns null
     * and this line throws.
     */
    @Override
    public String getProductIdentifier() {
        return getArguments().getString(ARG_SERVICE_ID);
    }

    /** All categories: no one category is asked for. */
    @Override
    public String getProductType() {
        return null;
    }

    @Override
    public boolean isFixedRecurring() {
        return false;
    }

    /**
     * Appends rather than replaces, so the presenter must call showLoading between loads. For
     * example, two calls of three rows each with no showLoading in between give six rows.
     */
    @Override
    public void showItems(List<BaseItem> categoryItems) {
        items.addAll(categoryItems);
        adapter.setItems(items, true);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Built once; later calls return the same instance, including any changes the presenter made
     * to it.
     */
    @Override
    public Product getProductModel() {
        if (product == null) {
            product = new Product(getArguments().getString(ARG_SERVICE_ID), getArguments().getString(ARG_SERVICE_NAME));
        }
        return product;
    }

    @Override
    public ServiceItem getCategoryRouter() {
        // This screen supplies no category router.
        return null;
    }

    @Override
    public AddonRouter getAddonRouter() {
        // Sheets opened from these rows route back through this fragment.
        return this;
    }

    @Override
    public String getSelectedOfferId() {
        // No offer is preselected on this screen.
        return null;
    }

    /**
     * Draws the list's rows: headings, spacers, add-ons and offers, whose clicks go to the presenter.
     */
    public static class ItemAdapter extends BaseItemAdapter {
        /**
         * The fragment whose rows this adapter draws; it is public so holders of the adapter can
         * reach it.
         */
        public final CategoryAddonFragment fragment;

        public ItemAdapter(Context context, CategoryAddonFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        /**
         * HeaderItem is tested first, by item type; the other two branches test the type of the
         * item's data. Rows matching none of the branches, such as spacers, are left as inflated.
         */
        @Override
        public void onBindView(View view, BaseItem item) {
            TextView title = view.findViewById(R.id.addon_row_title);
            TextView subtitle = view.findViewById(R.id.addon_row_subtitle);
            if (item instanceof HeaderItem) {
                title.setText((String) item.getData());
            } else if (item.getData() instanceof AddonRow.Data) {
                AddonRow.Data data = (AddonRow.Data) item.getData();
                Addon addon = data.getAddon();
                title.setText(addon.getName());
                // Precedence: the row's own subtitle, then the active label, then the free label,
                // then the price. For example, an inactive, non-free add-on with a null subtitle
                // gets addon_price formatted with getPrice().
                subtitle.setText(data.getSubtitle() != null ? data.getSubtitle()
                        : addon.isActive() ? context.getString(R.string.addon_active)
                        : addon.isFree() ? context.getString(R.string.addon_free)
                        : context.getString(R.string.addon_price, addon.getPrice()));
                // The listener receives this adapter and the row data, not the fragment directly.
                view.setOnClickListener(new AddonOptionClickListener(this, data));
            } else if (item.getData() instanceof Offer) {
                title.setText(((Offer) item.getData()).getName());
                // The same Offer object that supplied the title is handed to the click listener.
                view.setOnClickListener(new AddonOfferClickListener(this, (Offer) item.getData()));
            }
        }
    }
}
