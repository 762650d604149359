/*
 * Binds the details card of one product on the manage-service screen and reacts to refreshes of
 * product details. The constructor subscribes to the profile repository's productRefreshes and
 * pairs each refreshed id with the bound product's id. Each pair passes through
 * ServiceFilterPredicate to ManageServiceStateConsumer. bind stores the product and gives a
 * listener holding it to each control on the card. The static access$ methods carry out the card's
 * actions for a given owner. dispose ends the subscription made in the constructor.
 */
package app.resources;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.elements.ServiceDetailNotificationItemView;

import app.R;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

/**
 * The details card of the manage-service screen's product: its details and owner, shown on
 * demand, the notice of a tariff change it can take, and the action that reads its details again.
 * Whenever the product's details are read again (here or by another screen), the screen is called
 * back on its main thread.
 */
public final class ManageServiceDetailsController {
    private final View root;
    private final AssetManager assetManager;
    private final CallbackHolder.Callback reload;
    private final Disposable refreshes;
    private DetailedProduct product;

    @SuppressWarnings("unchecked")
    public ManageServiceDetailsController(View root, AssetManager assetManager, CallbackHolder.Callback reload) {
        this.root = root;
        this.assetManager = assetManager;
        this.reload = reload;
        // product is read when each refresh arrives, not at construction, so a refresh that comes
        // before bind carries null as the second id.
        this.refreshes = assetManager.getProfileRepository().productRefreshes
                .map(productId -> new Pair<>(productId, product == null ? null : product.getId()))
                .filter(ServiceFilterPredicate.INSTANCE)
                .subscribe(new ManageServiceStateConsumer(this));
    }

    public void bind(DetailedProduct product) {
        this.product = product;
        // Each bind replaces every listener with one that holds the new product, so the actions
        // follow the latest bind.
        root.findViewById(R.id.service_details_button).setOnClickListener(new ManageServiceDetailsButtonListener(this, product));
        root.findViewById(R.id.service_details).setOnClickListener(new ManageServiceDetailsClickListener(this, product));
        root.findViewById(R.id.service_product_action).setOnClickListener(new ManageServiceProductActionListener(this, product));
        root.findViewById(R.id.service_owner).setOnClickListener(new ManageServiceOwnerClickListener(this));
        ServiceDetailNotificationItemView notification = root.findViewById(R.id.service_notification);
        // The notice shows only when the product has a tariff change; otherwise it is set to gone,
        // even if an earlier bind showed it.
        notification.setVisibility(product.getTariffChange() != null ? View.VISIBLE : View.GONE);
        notification.setMessage(root.getContext().getString(R.string.service_manage_tariff_change));
        notification.setOnActionListener(new ManageServiceNotificationActionListener(this, product));
        notification.setOnDismissListener(new ManageServiceNotificationDismissListener(this, product));
    }

    public void dispose() {
        refreshes.dispose();
    }

    private void showDetails(CharSequence text) {
        TextView details = root.findViewById(R.id.service_details);
        details.setText(text);
        details.setVisibility(View.VISIBLE);
    }

    /** A read of the product's details again is one of this screen's product. */
    static boolean access$5300(Pair pair) {
        // The first element's equals decides the result: a null second id, as when no product is
        // bound, gives false.
        return pair.getFirst().equals(pair.getSecond());
    }

    static void access$5400(ManageServiceDetailsController owner) {
        // Posting to root runs the reload on the view's main thread, whatever thread the refresh
        // came on.
        owner.root.post(new ManageServiceListenerRunnable(owner.reload));
    }

    static void access$6600(ManageServiceDetailsController owner, DetailedProduct product) {
        owner.showDetails(owner.root.getContext().getString(R.string.service_manage_details,
                product.getId(), product.getBillingAccountId(), product.getSegment()));
    }

    static void access$6700(ManageServiceDetailsController owner, DetailedProduct product) {
        owner.root.findViewById(R.id.service_notification).setVisibility(View.GONE);
    }

    static void access$6800(ManageServiceDetailsController owner, DetailedProduct product) {
        owner.root.findViewById(R.id.service_details).setVisibility(View.GONE);
    }

    static void access$6900(ManageServiceDetailsController owner, DetailedProduct product) {
        owner.root.getContext().startActivity(new Intent(owner.root.getContext(), TariffChangeDetailActivity.class)
                .putExtra(TariffChangeDetailActivity.EXTRA_PRODUCT, product));
    }

    static void access$7000(ManageServiceDetailsController owner, DetailedProduct product) {
        // Asks the asset manager to read the product's details again by id and category.
        owner.assetManager.refreshProductDetails(product.getId(), product.getCategory());
    }

    static void access$7200(ManageServiceDetailsController owner) {
        // The owner text goes into the same details view that access$6600 fills, so each replaces
        // the other.
        owner.showDetails(owner.assetManager.getPartyPair().getSecond());
    }
}
