/*
 * Fills the add-on summary screen for a plan offer. onCreate picks one text from four facts:
 * whether the offer has a price, whether it recurs, whether the price is free and whether the
 * product is TV. It sends that text to showPrice with the raw product name and its mapped icon. An
 * offer without a price gets a description instead. The title is set last in every path, and
 * onDetailsClicked forwards to the navigator.
 */
package app.resources;

import app.resources.BaseInteractor.Presenter;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

/**
 * onHelpClicked is not overridden, so the help link uses the empty default from AddonView.
 */
public final class PlanAddonPresenter extends BasePresenter<AddonContract.View2, AddonContract.Navigator, Presenter<?>> implements AddonView {
    protected final LanguageService stringProvider;
    protected final NameFormatter nameFormatter;
    protected final AccountSelection accountSelection;

    public PlanAddonPresenter(AddonContract.View2 view2, AddonContract.Navigator navigator, LanguageService languageService, NameFormatter nameFormatter, AccountSelection accountSelection) {
        super(view2, navigator);
        this.stringProvider = languageService;
        this.nameFormatter = nameFormatter;
        this.accountSelection = accountSelection;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Product product = this.mView.getProduct();
        Offer offer = this.mView.getOffer();
        // Only the offer's price is consulted here; the view's plan is not read.
        if (offer.hasPrice()) {
            Price price = offer.getPrice();
            // Free recurring offers use the FREE_RECURRING keys with (offer name, product name).
            // Paid recurring offers use four arguments: offer name, product name, price.format()
            // and the period text.
            if (offer.hasRecurringChargePeriod()) {
                if (price.isFree()) {
                    if (product.isTv()) {
                        this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_FREE_RECURRING, offer.getName(), product.getName()), product.getName(), this.accountSelection.map(product.getName()));
                    } else {
                        this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_FREE_RECURRING, offer.getName(), product.getName()), product.getName(), this.accountSelection.map(product.getName()));
                    }
                } else if (product.isTv()) {
                    Object[] objArr = new Object[4];
                    objArr[0] = offer.getName();
                    objArr[1] = product.getName();
                    objArr[2] = price.format();
                    // The period's string resource, lowercased with the default locale, fills the
                    // fourth placeholder.
                    objArr[3] = this.stringProvider.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase();
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_RECURRING, objArr), product.getName(), this.accountSelection.map(product.getName()));
                } else {
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = offer.getName();
                    objArr2[1] = product.getName();
                    objArr2[2] = price.format();
                    objArr2[3] = this.stringProvider.getString(offer.getRecurringChargePeriod(null).getStringResId(), new Object[0]).toString().toLowerCase();
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_RECURRING, objArr2), product.getName(), this.accountSelection.map(product.getName()));
                }
            } else if (price.isFree()) {
                if (product.isTv()) {
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_ACTIVATE, offer.getName(), product.getName()), product.getName(), this.accountSelection.map(product.getName()));
                } else {
                    this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_ACTIVATE, offer.getName(), product.getName()), product.getName(), this.accountSelection.map(product.getName()));
                }
            } else if (product.isTv()) {
                // Paid one-off offers use three arguments: offer name, product name and formatted
                // price.
                this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_TV_PRICE_ONLY, offer.getName(), product.getName(), price.format()), product.getName(), this.accountSelection.map(product.getName()));
            } else {
                this.mView.showPrice(this.stringProvider.getString(Keys.Strings.KEY_PRICE_ONLY, offer.getName(), product.getName(), price.format()), product.getName(), this.accountSelection.map(product.getName()));
            }
        } else {
            // With no price the activate text goes to showDescription instead of showPrice, so no
            // icon is mapped.
            this.mView.showDescription(this.stringProvider.getString(product.isTv() ? Keys.Strings.KEY_TV_ACTIVATE : Keys.Strings.KEY_ACTIVATE, offer.getName(), product.getName()));
        }
        this.mView.showTitle(this.stringProvider.getString(Keys.Strings.KEY_TITLE, new Object[0]));
    }

    @Override
    public final void onDetailsClicked() {
        this.mRouter.openDetails();
    }
}
