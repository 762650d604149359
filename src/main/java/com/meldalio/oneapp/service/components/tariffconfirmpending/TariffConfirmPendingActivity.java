/*
 * Screen for a pending tariff order awaiting the user's confirmation. The presenter built from
 * mServiceBuilder drives it through the view methods. showEvent appends one view per item to the
 * pending list, choosing a card, an icon row or a plan row by item type. Other methods set the
 * contact line, the chat badge, the loader and the chat button. The service id and product come
 * from intent extras, and getPriceInfo exposes the confirm button as the form input.
 */
package com.meldalio.oneapp.service.components.tariffconfirmpending;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.io.Serializable;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.FormInput;
import app.resources.ListItem;
import app.resources.OfferPlanItem;
import app.resources.ServiceBuilder;
import app.resources.StaticContentCardListItem;
import app.resources.TariffConfirmContract;
import app.resources.TariffInfoItem;

/**
 * The tariff order of a service waiting for the user's confirmation: the plans it changes to and
 * the confirm button. Opened for a service id (extra {@link #EXTRA_SERVICE_ID}) or a product
 * (extra {@link #EXTRA_PRODUCT}).
 */
public class TariffConfirmPendingActivity extends BaseActivity<TariffConfirmContract.TariffConfirmPresenter>
        implements TariffConfirmContract.TariffConfirmView {
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_PRODUCT = "product";

    /**
     * Never assigned in this class. initPresenter uses it right after the render call, so it must
     * be set by then.
     */
    public ServiceBuilder mServiceBuilder;
    /** The service's id as analytics and the chat know it. */
    String mServiceSid;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        setPresenter(mServiceBuilder.createTariffConfirmPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.tariff_confirm_pending);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getTariffName() {
        // Returns the serviceId extra; isValid and the fallback in showContact both rely on it.
        return getIntent().getStringExtra(EXTRA_SERVICE_ID);
    }

    /** The chat's unread count, on the chat button. */
    @Override
    public void showTitle(int unreadCount) {
        TextView badge = findViewById(R.id.tariff_pending_chat_badge);
        badge.setText(String.valueOf(unreadCount));
        // A count of 0 or less hides the badge, though the number is still written.
        badge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContent() {
        findViewById(R.id.tariff_pending_list).setVisibility(View.VISIBLE);
    }

    /** The loading indicator, shown until the pending plans are there. */
    @Override
    public void setButtonEnabled(boolean enabled) {
        findViewById(R.id.tariff_pending_loading).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public FormInput getPriceInfo() {
        // The confirm button serves as the form input, so the layout's view with this id must be a
        // SubmitButton.
        return (SubmitButton) findViewById(R.id.tariff_pending_confirm);
    }

    @Override
    public void showMessage(String message) {
        ((TextView) findViewById(R.id.tariff_pending_contact)).setText(message);
    }

    /** A new unread chat message. */
    @Override
    public void showMessageRes(int unreadCount) {
        // Forwards to showTitle, so both methods update the same badge.
        showTitle(unreadCount);
    }

    @Override
    public DetailedProduct getProduct() {
        return (DetailedProduct) getIntent().getSerializableExtra(EXTRA_PRODUCT);
    }

    /** The chat overlay's button, shown when the chat overlay is enabled. */
    @Override
    public void setLoading(boolean isLoading) {
        findViewById(R.id.tariff_pending_chat).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showServiceId(String serviceId) {
        // Only stores the id; nothing on screen changes.
        mServiceSid = serviceId;
    }

    @Override
    public void showContact(Serializable contact) {
        String name = null;
        // An asset shows its label, or its name when the label is null. A product shows its tariff
        // name. Any other type, or a null result, falls back to the serviceId extra. For example,
        // an asset with no label and the name "Home" shows "Home".
        if (contact instanceof IManageableAsset) {
            IManageableAsset asset = (IManageableAsset) contact;
            name = asset.getLabel() != null ? asset.getLabel() : asset.getName();
        } else if (contact instanceof DetailedProduct) {
            name = ((DetailedProduct) contact).getTariffName();
        }
        showMessage(name != null ? name : getTariffName());
    }

    @Override
    public void showEvent(ListItem<?> event) {
        ViewGroup list = findViewById(R.id.tariff_pending_list);
        // Static content cards get their own view and return early; every other item gets a plain
        // text row.
        if (event instanceof StaticContentCardListItem) {
            StaticContentCardListItemView card = new StaticContentCardListItemView(this);
            card.bind(((StaticContentCardListItem) event).getData());
            list.addView(card);
            return;
        }
        TextView row = new TextView(this);
        if (event instanceof TariffInfoItem) {
            row.setText(((TariffInfoItem) event).getTitle());
            // The icon goes on the start side; 0 for the other sides means no drawable there.
            row.setCompoundDrawablesWithIntrinsicBounds(((TariffInfoItem) event).getIconResId(), 0, 0, 0);
        } else if (event instanceof OfferPlanItem) {
            OfferPlan plan = ((OfferPlanItem) event).getData();
            // A plan named "Max" priced 20 in EUR reads "Max 20 EUR"; without a price, just "Max".
            row.setText(plan.getPrice() == null ? plan.getName()
                    : plan.getName() + " " + plan.getPrice().getTaxIncludedAmount() + " " + plan.getPrice().getCurrencyCode());
        }
        // An item of any other type still adds a row, left without text.
        list.addView(row);
    }

    /** Opened for a service id rather than a product. */
    @Override
    public boolean isValid() {
        // True when the serviceId extra is present, whatever the product extra holds.
        return getTariffName() != null;
    }
}
