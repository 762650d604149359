/*
 * Fills the add-on summary screen for an offer that may be paid in loyalty points. onCreate reads
 * product, offer, plan, quantity and identifiers from the view. It picks one price text from a
 * chain of cases (identifiers, free, one-off or recurring, TV or not) and pushes it with the
 * formatted product name and that name's mapped icon. It then sets the title and, for loyalty
 * offers, the balance line and the note. The two click handlers forward to the navigator's details
 * and help exits.
 */
package app.resources;

import app.resources.BaseInteractor.Presenter;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * Overriding onHelpClicked here replaces the empty default from AddonView, so the help link opens
 * the navigator's help exit.
 */
public final class LoyaltyAddonPresenter extends BasePresenter<AddonContract.View2, AddonContract.Navigator, Presenter<?>> implements AddonView {
    protected final LanguageService stringProvider;
    protected final NameFormatter nameFormatter;
    protected final AccountSelection accountSelection;

    public LoyaltyAddonPresenter(AddonContract.View2 view2, AddonContract.Navigator navigator, LanguageService languageService, NameFormatter nameFormatter, AccountSelection accountSelection) {
        super(view2, navigator);
        this.stringProvider = languageService;
        this.nameFormatter = nameFormatter;
        this.accountSelection = accountSelection;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Product product = this.mView.getProduct();
        // The product name goes through nameFormatter with two null arguments. This formatted
        // name, not the raw one, fills every price text and is what accountSelection.map turns
        // into the icon.
        String format = this.nameFormatter.format(product.getName(), null, null);
        Offer offer = this.mView.getOffer();
        String subscriptionNumber = this.mView.getSubscriptionNumber();
        // Null and empty both count as blank. A present subscription number is written back
        // through the view's setter and has no effect on which price text is chosen.
        boolean isBlank = subscriptionNumber == null || subscriptionNumber.isEmpty();
        if (!isBlank) {
            this.mView.setSubscriptionNumber(this.mView.getSubscriptionNumber());
        }
        String msisdn = this.mView.getMsisdn();
        isBlank = msisdn == null || msisdn.isEmpty();
        // A non-blank MSISDN is set on the view and ends the if-chain. In that case showPrice is
        // not called, and only the title and loyalty lines below follow.
        if (!isBlank) {
            this.mView.setMsisdn(this.mView.getMsisdn());
        } else if (!offer.hasPrice() && (this.mView.getPlan() == null || !this.mView.getPlan().hasPrice())) {
            if (product.isTv()) {
                this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_FREE, offer.getName(), format), format, this.accountSelection.map(format));
            } else {
                this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_FREE, offer.getName(), format), format, this.accountSelection.map(format));
            }
        } else {
            // A present plan with a price supplies the price. Otherwise the offer's price is used.
            Price price = this.mView.getPlan() != null && this.mView.getPlan().hasPrice() ? this.mView.getPlan().getPrice() : offer.getPrice();
            // Without a recurring charge period a one-off text is built, but a free price still
            // gets the free wording.
            if (!offer.hasRecurringChargePeriod()) {
                if (price.isFree()) {
                    if (product.isTv()) {
                        this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_FREE, offer.getName(), format), format, this.accountSelection.map(format));
                    } else {
                        this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_FREE, offer.getName(), format), format, this.accountSelection.map(format));
                    }
                } else if (product.isTv()) {
                    Object[] objArr = new Object[3];
                    objArr[0] = offer.getName();
                    objArr[1] = format;
                    // A loyalty offer shows its points, formatted by the offer through the
                    // LanguageService, in place of the money amount. The key takes three
                    // arguments: offer name, formatted name and amount.
                    objArr[2] = offer.isLoyaltyOffer() ? offer.getPointsFormat(this.stringProvider) : price.format();
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_PRICE, objArr), format, this.accountSelection.map(format));
                } else {
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = offer.getName();
                    objArr2[1] = format;
                    objArr2[2] = offer.isLoyaltyOffer() ? offer.getPointsFormat(this.stringProvider) : price.format();
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_PRICE, objArr2), format, this.accountSelection.map(format));
                }
            } else if (price.isFree()) {
                if (product.isTv()) {
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_FREE, offer.getName(), format), format, this.accountSelection.map(format));
                } else {
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_FREE, offer.getName(), format), format, this.accountSelection.map(format));
                }
            } else if (product.isTv()) {
                // The recurring text adds a fourth argument: the period's own string resource,
                // lowercased with the default locale. For example, a period whose string reads
                // "Month" puts "month" in the text.
                this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_RECURRING_PRICE, offer.getName(), format, offer.isLoyaltyOffer() ? offer.getPointsFormat(this.stringProvider) : price.format(), this.stringProvider.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase()), format, this.accountSelection.map(format));
            } else {
                this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_RECURRING_PRICE, offer.getName(), format, offer.isLoyaltyOffer() ? offer.getPointsFormat(this.stringProvider) : price.format(), this.stringProvider.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase()), format, this.accountSelection.map(format));
            }
        }
        // The title is set in every path, after any price text.
        this.mView.showTitle(this.stringProvider.getString(Keys.Strings.KEY_TITLE, new Object[0]));
        // Offer is null-checked here. The loyalty lines are added only for loyalty offers.
        if (offer != null && offer.isLoyaltyOffer()) {
            // Without a quantity the balance line is skipped, but the loyalty note below is still
            // set.
            if (this.mView.getQuantity() != null) {
                AddonContract.View2 view2 = this.mView;
                LanguageService languageService = this.stringProvider;
                int unitKey = Keys.Strings.KEY_UNIT;
                Object[] unitArgs = new Object[1];
                Quantity quantity = this.mView.getQuantity();
                AbstractMap<String, Object> map = new HashMap<>();
                String unitText;
                // A unit equal to "points" is rendered through the KEY_POINTS template with the
                // balance under the "points" placeholder. For example, balance 120 fills that
                // placeholder with 120. Any other unit string, or null, which takes the else
                // branch, is used as is. Either result becomes the single argument of KEY_UNIT.
                if ("points".equals(quantity.getUnit())) {
                    int pointsKey = Keys.Strings.KEY_POINTS;
                    map.put("points", quantity.getBalance());
                    unitText = this.stringProvider.getTemplatedString(pointsKey, map).toString();
                } else {
                    unitText = quantity.getUnit();
                }
                unitArgs[0] = unitText;
                view2.setQuantity(languageService.getString(unitKey, unitArgs));
            }
            // Set for every loyalty offer, whether or not a quantity was available.
            this.mView.setLoyaltyNote(this.stringProvider.getString(Keys.Strings.KEY_LOYALTY_NOTE, new Object[0]));
        }
    }

    @Override
    public final void onDetailsClicked() {
        // Forwards to the navigator without reading any view state; the same holds for
        // onHelpClicked.
        this.mRouter.openDetails();
    }

    @Override
    public final void onHelpClicked() {
        this.mRouter.openHelp();
    }
}
