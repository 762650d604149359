/*
 * flatMap step of loadTariffDetail that decides, for each DetailedProduct, whether a tariff change
 * is sent. When the product has no change, it calls showLoading and emits an empty
 * TariffUpgradeDetail. Otherwise it fills the change from presenter state and the party pair, and
 * returns the asset manager's apply request for the chain to subscribe to.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class UpgradeMapper implements Function {
  private final TariffUpgradeInteractorImpl interactor;
  private final String tariffId;

  public UpgradeMapper(TariffUpgradeInteractorImpl interactor, String tariffId) {
    this.interactor = interactor;
    this.tariffId = tariffId;
  }

  @Override
  public Object apply(Object pArg) {
    DetailedProduct product = (DetailedProduct) pArg;
    // The empty detail lets the chain still succeed, so showTariffDetail runs even when nothing is
    // sent.
    if (product.getTariffChange() == null) {
      interactor.mPresenter.showLoading();
      return Single.just(new TariffUpgradeDetail());
    } else {
      // The presenter receives the product before any of its settings are copied into the change.
      interactor.mPresenter.setProduct2(product);

        TariffChangeContainer change = product.getTariffChange();
        // The presenter's settings are read when each product arrives, not when the chain is
        // built.
        change.setCheckPersonalizedOffer(interactor.mPresenter.isPersonalizedOfferChecked());

        final String partyId = interactor.assetManager.getPartyPair().getFirst();
        // The party is recorded only for a non-null, non-empty id, the same rule applyTariffChange
        // uses.
        if (partyId != null && !partyId.isEmpty()) {
            PartyInfo partyInfo = new PartyInfo();
            partyInfo.setId(interactor.assetManager.getPartyPair().getFirst());
            partyInfo.setName(interactor.assetManager.getPartyPair().getSecond());
            change.setAgreedByParty(partyInfo);
        }

        change.setEnableSaveConsent(interactor.mPresenter.isSaveConsentEnabled());
        change.setCurrentTariffCustomize(interactor.mPresenter.getCurrentTariffCustomize());

        // The Single returned here is subscribed to by flatMap, and whatever detail it emits
        // continues down the chain.
        return interactor.assetManager.applyTariffChange(change, tariffId);
    }
  }
}
