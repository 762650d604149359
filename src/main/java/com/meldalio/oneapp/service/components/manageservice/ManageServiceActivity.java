/*
 * Runs one service's manage screen against a presenter built for the service id in the launching
 * Intent. onCreate wires the toolbar, help panel, edit flow, daily-cost switch and fixed buttons,
 * then starts the first load; the presenter answers through showProduct, showValueAddedService,
 * showAmount, setLoading and showError. showProduct rebuilds the details card, the service's entry
 * buttons and the value-added rows, whose switches report toggles to the presenter. In the edit
 * flow, mPendingRemovals collects active services until Confirm reports each one as switched off
 * or Cancel restores their switches. Click handling sits in public static methods that take the
 * activity as an argument.
 */
package com.meldalio.oneapp.service.components.manageservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView;
import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;
import com.meldalio.oneapp.service.components.balancedetails.BalanceDetailsActivity;
import com.meldalio.oneapp.service.components.manageservice.components.balancetransfer.PrepaidBalanceTransferActivity;
import com.meldalio.oneapp.service.components.manageservice.components.callsequence.CallSequenceActivity;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.EsimInfoFragment;
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimActivity;
import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.TransferDataOverviewActivity;
import com.meldalio.oneapp.service.components.valueaddedservicelist.ValueAddedServiceListFragment;
import com.meldalio.oneapp.service.components.calllist.CallListActivity;
import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView;
import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;
import com.meldalio.oneapp.service.components.base.BaseServiceActivity;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.R;
import app.resources.AnalyticsConfig;
import app.resources.AppComponentFactory;
import app.resources.AssetCategory;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.DateFormatUtil;
import app.resources.HashUtil;
import app.resources.ManageServiceActionClickListener;
import app.resources.ManageServiceAmountChangeListener;
import app.resources.ManageServiceAmountRefreshListener;
import app.resources.ManageServiceAmountResetListener;
import app.resources.ManageServiceBackClickListener;
import app.resources.ManageServiceButtonConsumer;
import app.resources.ManageServiceCancelClickListener;
import app.resources.ManageServiceCloseClickListener;
import app.resources.ManageServiceContract;
import app.resources.ManageServiceDetailsController;
import app.resources.ManageServiceEditClickListener;
import app.resources.ManageServiceHelpClickListener;
import app.resources.ManageServiceNextClickListener;
import app.resources.ManageServiceProductClickListener;
import app.resources.ManageServiceProductRemoveClickListener;
import app.resources.ManageServiceRefreshClickListener;
import app.resources.ManageServiceRetryClickListener;
import app.resources.ManageServiceSecondaryClickListener;
import app.resources.ManageServiceSubmitClickListener;
import app.resources.ManageServiceToggleClickListener;
import app.resources.NameFormatter;
import app.resources.ServiceBuilder;
import app.resources.Strings;
import io.reactivex.Observable;

/**
 * The manage-service screen of one service, opened from its card on the dashboard: the service's
 * tariff and its value-added services, each switched on and off here, or all switched off at once
 * (Edit, Switch all off, Next, Confirm); its details card; its daily cost, read when its switch is
 * turned on; its add-ons and call list. The service comes from the launching Intent's extras.
 */
public class ManageServiceActivity extends BaseServiceActivity<ManageServiceContract.ManageServicePresenter>
        implements ManageServiceContract.ManageServiceView {
    /**
     * Intent extra keys: the service id that the presenter and the child screens are built for,
     * and the name shown in the header.
     */
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_SERVICE_NAME = "serviceName";

    /**
     * Of these fields, only mServiceBuilder is read in this class, to build the presenter and the
     * details controller, so it has to be set before initPresenter uses it.
     */
    public DateFormatUtil mDateFormatUtil;
    public HashUtil mHashTool;
    public NameFormatter mPhoneNumberTool;
    public ServiceBuilder mServiceBuilder;
    public AnalyticsConfig mCoreCipherTool;

    /** The daily cost last read, shown while the amount's switch is on; null once reset. */
    private static Float sAmount;
    /**
     * Created in onCreate before the first load and disposed in onDestroy; showProduct binds each
     * product to it.
     */
    private ManageServiceDetailsController mDetailsController;
    /** Each value-added service shown, in the state shown, by its id. */
    private final Map<String, ValueAddedService> mShown = new HashMap<>();
    /** The value-added services that Confirm switches off. */
    private final List<ValueAddedService> mPendingRemovals = new ArrayList<>();
    /** The entries to the service's own screens, shown where the loaded service has them. */
    private final List<View> mEntries = new ArrayList<>();

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // The presenter is built for the id extra; if the extra is missing, null is passed.
        setPresenter(mServiceBuilder.createManageServicePresenter(this, getIntent().getStringExtra(EXTRA_SERVICE_ID)));
    }

    @Override
    protected void setView() {
        setContentView(Strings.Layouts.manageService);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header shows the service's name over its number; the toolbar shows no title of its own.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String serviceName = getIntent().getStringExtra(EXTRA_SERVICE_NAME);
        String serviceId = getIntent().getStringExtra(EXTRA_SERVICE_ID);
        // With a name, the header gets an asset holding the id and the name; without one, it gets
        // a number contact made from the id.
        bindContactLabel(serviceName != null ? new ManageableAsset(serviceId, serviceName, serviceName, null, null)
                : new ContactDisplayView.NumberContact(serviceId));
        findViewById(Strings.Ids.retry).setOnClickListener(new ManageServiceRetryClickListener(this));
        getToolbar().setNavigationOnClickListener(new ManageServiceBackClickListener(this));
        findViewById(R.id.service_refresh).setOnClickListener(new ManageServiceRefreshClickListener(this));
        findViewById(R.id.service_help).setOnClickListener(new ManageServiceHelpClickListener(this));
        findViewById(R.id.service_help_close).setOnClickListener(new ManageServiceCloseClickListener(this));
        findViewById(R.id.service_vas_title).setOnClickListener(new ManageServiceToggleClickListener(this));
        findViewById(R.id.service_edit).setOnClickListener(new ManageServiceEditClickListener(this));
        findViewById(R.id.service_next).setOnClickListener(new ManageServiceNextClickListener(this));
        findViewById(R.id.service_submit).setOnClickListener(new ManageServiceSubmitClickListener(this));
        findViewById(R.id.service_cancel).setOnClickListener(new ManageServiceCancelClickListener(this));
        AmountInfoView amount = findViewById(R.id.service_amount);
        // The daily-cost switch carries three listeners, in this order. The static resetAmount,
        // refreshAmount and onAmountChanged below all act on the same stored amount.
        amount.addOnToggleListener(ManageServiceAmountResetListener.INSTANCE);
        amount.addOnToggleListener(new ManageServiceAmountRefreshListener(this));
        amount.addOnToggleListener(new ManageServiceAmountChangeListener(this));
        // The add-ons and call-list buttons are made once here and are not made again for each
        // product.
        AppCardButton addons = new AppCardButton(this);
        addons.setText(R.string.service_manage_addons);
        addons.setOnClickListener(new ManageServiceActionClickListener(this));
        AppCardButton calls = new AppCardButton(this);
        calls.setText(R.string.service_manage_calls);
        calls.setOnClickListener(new ManageServiceSecondaryClickListener(this));
        // fromArray emits both buttons, add-ons first, to the consumer synchronously during
        // subscribe.
        Observable.fromArray(addons, calls).subscribe(new ManageServiceButtonConsumer(this));
        // Built before the first load because showProduct binds to it; its callback loads again in
        // the same way as the first load.
        mDetailsController = mServiceBuilder.createManageServiceDetailsController(getWindow().getDecorView(),
                () -> loadData(this));
        loadData(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the controller before the activity is torn down.
        mDetailsController.dispose();
        super.onDestroy();
    }

    @Override
    public boolean shouldExpandOnStart() {
        return false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void setLoading(boolean loading) {
        findViewById(Strings.Ids.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProduct(DetailedProduct product) {
        // Each product load rebuilds the entries and binds Remove all and the tariff name to this
        // product.
        mDetailsController.bind(product);
        showEntries(product);
        findViewById(R.id.service_remove_all).setOnClickListener(new ManageServiceProductRemoveClickListener(this, product));
        findViewById(Strings.Ids.tariffName).setOnClickListener(new ManageServiceProductClickListener(this, product));
        ((TextView) findViewById(Strings.Ids.tariffName)).setText(product.getTariffName());
        ((TextView) findViewById(Strings.Ids.serviceLabel)).setText(product.getTariffName());
        ViewGroup list = findViewById(Strings.Ids.vasList);
        list.removeAllViews();
        for (ValueAddedService valueAddedService : product.getValueAddedServices()) {
            // Each row is tagged with its service's id and added before showValueAddedService,
            // which finds the row by that tag and skips any service it cannot find.
            View item = View.inflate(this, Strings.Layouts.vasItem, null);
            item.setTag(valueAddedService.getId());
            list.addView(item);
            showValueAddedService(valueAddedService);
        }
    }

    /**
     * The service's own screens: a prepaid service's top-ups and balance transfer, the data transfer
     * and shared data, a multi-SIM service's SIM cards, the call sequences, the business-call time
     * rules, all value-added services, a mobile service's eSIM and contract prolongation, a pending
     * tariff order, and a fixed-internet service's home gateway.
     */
    private void showEntries(DetailedProduct product) {
        // Only the buttons recorded in mEntries are removed, so the add-ons and call-list buttons
        // made in onCreate stay.
        ViewGroup buttons = findViewById(R.id.service_buttons);
        for (View entry : mEntries) {
            buttons.removeView(entry);
        }
        mEntries.clear();
        String id = product.getId();
        // Entries appear in the order checked below. A prepaid mobile product, for example, gets
        // top-ups and balance transfer first, and later the value-added list, eSIM and
        // prolongation.
        if (product.isPrepaid()) {
            addEntry(R.string.topup_history_title, new Intent(this, BalanceDetailsActivity.class)
                    .putExtra(BalanceDetailsActivity.EXTRA_SERVICE_ID, id));
            addEntry(R.string.service_manage_balance_transfer, new Intent(this, PrepaidBalanceTransferActivity.class)
                    .putExtra(PrepaidBalanceTransferActivity.EXTRA_SERVICE_ID, id)
                    .putExtra(PrepaidBalanceTransferActivity.EXTRA_CREDIT_MODE, true));
        }
        if (product.hasDataShare()) {
            addEntry(R.string.transfer_data_title, new Intent(this, TransferDataOverviewActivity.class).putExtras(getIntent()));
        }
        if (product.hasSharedData()) {
            addEntry(R.string.shared_data_title, new Intent(this, ManageSharedDataActivity.class).putExtras(getIntent()));
        }
        if (product.getSlaveSimId() != null) {
            addEntry(R.string.service_manage_sim_cards, new Intent(this, SlaveSimActivity.class)
                    .putExtra(SlaveSimActivity.EXTRA_SLAVE_SIM_ID, product.getSlaveSimId()));
        }
        if (product.hasCallSequences()) {
            addEntry(R.string.service_manage_call_sequences, new Intent(this, CallSequenceActivity.class)
                    .putExtra(CallSequenceActivity.EXTRA_SERVICE_ID, id));
        }
        if (product.hasBusinessCalls()) {
            addPage(R.string.service_manage_time_rules, ManageTimeRulesFragment.newInstance(id));
        }
        // The value-added services page is added for every product.
        addPage(R.string.service_manage_vas_list, new ValueAddedServiceListFragment());
        // The type strings are compared exactly, so a product of any other type gets neither the
        // mobile entries nor the fixed one.
        if ("MOBILE".equals(product.getType())) {
            addPage(R.string.service_manage_esim, new EsimInfoFragment());
            addEntry(R.string.service_manage_prolongation, ((AppComponentFactory) ComponentContainer.get()).prolongationScreenProvider()
                    .provideContractPlanListScreen(this, id, AssetCategory.SERVICES, null, null, false));
        }
        if (product.hasPendingTariffOrder()) {
            addEntry(R.string.service_manage_pending_order, ServiceBuilder.pendingIntent(this, id));
        }
        if ("FIXED".equals(product.getType())) {
            // The home gateway opens as a deep link with the service id appended as the last path
            // segment.
            addEntry(R.string.service_manage_home_gateway, new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://hgw/" + id)));
        }
    }

    private void addEntry(int title, Intent intent) {
        // The intent is built once per entry and started on each tap.
        addEntry(title, view -> startActivity(intent));
    }

    /** An entry to a page of the service, shown over this screen with the screen's extras. */
    private void addPage(int title, Fragment page) {
        addEntry(title, view -> {
            // The same fragment object is reused on each tap, so a tap while it is already shown
            // is ignored.
            if (page.isAdded()) {
                return;
            }
            // Arguments are set only when the page has none, which is on its first opening; later
            // openings keep them.
            if (page.getArguments() == null) {
                page.setArguments(getIntent().getExtras());
            }
            // Added over the whole content and put on the back stack, so Back removes the page and
            // returns to this screen.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit();
        });
    }

    private void addEntry(int title, View.OnClickListener open) {
        AppCardButton entry = new AppCardButton(this);
        entry.setText(title);
        entry.setOnClickListener(open);
        // Recorded so that the next showEntries removes it; bindButton then adds it to the buttons
        // container.
        mEntries.add(entry);
        bindButton(this, entry);
    }

    @Override
    public void showError(boolean visible) {
        findViewById(Strings.Ids.error).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showValueAddedService(ValueAddedService valueAddedService) {
        View item = findViewById(Strings.Ids.vasList).findViewWithTag(valueAddedService.getId());
        // A service without a row in the list is neither recorded nor shown.
        if (item == null) {
            return;
        }
        // Keeps the object last shown for each id; onProductRemoveClicked reads the states from
        // here.
        mShown.put(valueAddedService.getId(), valueAddedService);
        ((TextView) item.findViewById(Strings.Ids.vasName)).setText(valueAddedService.getName());
        CompoundButton toggle = item.findViewById(Strings.Ids.vasSwitch);
        // The listener is detached while the state is set, so showing a state does not report a
        // toggle to the presenter.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(valueAddedService.getState() == ValueAddedService.State.ACTIVE);
        // The new listener captures this object, so a toggle reports the state that was just
        // shown.
        toggle.setOnCheckedChangeListener((button, checked) ->
                mPresenter.onValueAddedServiceToggled(valueAddedService, checked));
    }

    @Override
    public void showValueAddedServiceFailed(ValueAddedService valueAddedService, ManageableVasItemView.OnItemActionListener retry) {
        // The row must exist and be a ManageableVasItemView for the cast below.
        showValueAddedService(valueAddedService);
        ((ManageableVasItemView) findViewById(Strings.Ids.vasList).findViewWithTag(valueAddedService.getId()))
                .setOnItemActionListener(retry);
    }

    @Override
    public void showAmount(Float amount) {
        // Stored for onAmountChanged. While the switch is off the view is given null, so an amount
        // read then stays hidden until the switch is turned on.
        sAmount = amount;
        onAmountChanged(this, ((AmountInfoView) findViewById(R.id.service_amount)).isChecked());
    }

    /**
     * Both entering and leaving the edit clear the pending list; Confirm stays hidden until Next,
     * and the summary is emptied.
     */
    private void setEditing(boolean editing) {
        mPendingRemovals.clear();
        findViewById(R.id.service_edit_bar).setVisibility(editing ? View.VISIBLE : View.GONE);
        findViewById(R.id.service_edit).setVisibility(editing ? View.GONE : View.VISIBLE);
        findViewById(R.id.service_submit).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.service_edit_summary)).setText(null);
    }

    /**
     * The first load, the details controller's callback, retry and refresh all end in the
     * presenter's loadData.
     */
    public static void loadData(ManageServiceActivity activity) {
        activity.mPresenter.loadData();
    }

    public static void onRetryClicked(ManageServiceActivity activity) {
        activity.mPresenter.loadData();
    }

    public static void onBackClicked(ManageServiceActivity activity) {
        activity.finish();
    }

    public static void onRefreshClicked(ManageServiceActivity activity) {
        activity.mPresenter.loadData();
    }

    public static void onHelpClicked(ManageServiceActivity activity) {
        activity.findViewById(R.id.service_help_panel).setVisibility(View.VISIBLE);
    }

    public static void onCloseClicked(ManageServiceActivity activity) {
        activity.findViewById(R.id.service_help_panel).setVisibility(View.GONE);
    }

    /** Shows or hides the value-added services. */
    public static void onToggleClicked(ManageServiceActivity activity) {
        View list = activity.findViewById(Strings.Ids.vasList);
        // Switches between visible and gone; a list that is invisible becomes visible.
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Opens the service's add-ons. */
    public static void onActionClicked(ManageServiceActivity activity) {
        // Passes on the id and name this screen was opened with.
        activity.startActivity(new Intent(activity, ServiceAddonActivity.class)
                .putExtra(ServiceAddonActivity.EXTRA_SERVICE_ID, activity.getIntent().getStringExtra(EXTRA_SERVICE_ID))
                .putExtra(ServiceAddonActivity.EXTRA_SERVICE_NAME, activity.getIntent().getStringExtra(EXTRA_SERVICE_NAME)));
    }

    /** Opens the service's call list. */
    public static void onSecondaryClicked(ManageServiceActivity activity) {
        activity.startActivity(new Intent(activity, CallListActivity.class)
                .putExtra(CallListActivity.EXTRA_SERVICE_ID, activity.getIntent().getStringExtra(EXTRA_SERVICE_ID)));
    }

    /**
     * Appends after whatever the buttons container already holds.
     */
    public static void bindButton(ManageServiceActivity activity, AppCardButton button) {
        ((ViewGroup) activity.findViewById(R.id.service_buttons)).addView(button);
    }

    /** Opens the plans the product's tariff can change to. */
    public static void onProductSelected(ManageServiceActivity activity, DetailedProduct product) {
        // The product is sent as an extra, so DetailedProduct must be Serializable or Parcelable.
        activity.startActivity(new Intent(activity, TariffChangeDetailActivity.class)
                .putExtra(TariffChangeDetailActivity.EXTRA_PRODUCT, product));
    }

    /**
     * Entering the edit shows the edit bar, hides Edit and starts with no pending removals.
     */
    public static void onEditClicked(ManageServiceActivity activity) {
        activity.setEditing(true);
    }

    /** Marks each active value-added service of the product to be switched off. */
    public static void onProductRemoveClicked(ManageServiceActivity activity, DetailedProduct product) {
        // Each tap on Remove all starts again with no pending removals.
        activity.mPendingRemovals.clear();
        for (ValueAddedService shown : product.getValueAddedServices()) {
            // The state comes from mShown, the state last shown, not from the product's own copy,
            // and services never shown are skipped. For example, three services with two of them
            // active give two pending removals and two switches turned off.
            ValueAddedService valueAddedService = activity.mShown.get(shown.getId());
            if (valueAddedService != null && valueAddedService.getState() == ValueAddedService.State.ACTIVE) {
                activity.mPendingRemovals.add(valueAddedService);
                CompoundButton toggle = activity.findViewById(Strings.Ids.vasList).findViewWithTag(valueAddedService.getId())
                        .findViewById(Strings.Ids.vasSwitch);
                // The switch is turned off with its listener removed, so the presenter hears
                // nothing until Confirm; the switch has no listener until the service is shown
                // again.
                toggle.setOnCheckedChangeListener(null);
                toggle.setChecked(false);
            }
        }
    }

    /** Shows what Confirm changes. */
    public static void onNextClicked(ManageServiceActivity activity) {
        ((TextView) activity.findViewById(R.id.service_edit_summary)).setText(
                activity.getString(R.string.service_manage_remove_summary, activity.mPendingRemovals.size()));
        // Confirm becomes visible only here, after the summary with the pending count has been
        // set.
        activity.findViewById(R.id.service_submit).setVisibility(View.VISIBLE);
    }

    public static void onSubmitClicked(ManageServiceActivity activity) {
        // Each pending service is reported as switched off; this loop has to run before
        // setEditing, which clears the list.
        for (ValueAddedService valueAddedService : activity.mPendingRemovals) {
            activity.mPresenter.onValueAddedServiceToggled(valueAddedService, false);
        }
        activity.setEditing(false);
    }

    /** Leaves the edit, showing the services as they stand. */
    public static void onCancelClicked(ManageServiceActivity activity) {
        // Showing each stored state again puts the switch back and reattaches its listener; this
        // also has to run before setEditing clears the list.
        for (ValueAddedService valueAddedService : activity.mPendingRemovals) {
            activity.showValueAddedService(valueAddedService);
        }
        activity.setEditing(false);
    }

    public static void resetAmount() {
        // Clears the shared daily cost; the next showAmount sets it again.
        sAmount = null;
    }

    public static void refreshAmount(ManageServiceActivity activity, boolean toggled) {
        // Only turning the switch on asks the presenter for the amount, and the answer arrives
        // through showAmount.
        if (toggled) {
            activity.mPresenter.loadAmount();
        }
    }

    /**
     * Shows the stored amount when toggled is true and null otherwise, under the same label.
     */
    public static void onAmountChanged(ManageServiceActivity activity, boolean toggled) {
        ((AmountInfoView) activity.findViewById(R.id.service_amount))
                .setAmount(activity.getString(R.string.service_manage_amount), toggled ? sAmount : null);
    }
}
