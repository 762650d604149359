/*
 * Passes a product offer id to OffersRepository and returns the repository's Single of upgrade
 * offerings unchanged. Scheduling and subscription are left to the caller.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.List;

import io.reactivex.Single;

/**
 * The offers a product offer can be upgraded to.
 */
public final class OffersInteractor extends BaseInteractor<MagentaOffersContract.Presenter> {
    private final OffersRepository offersRepository;

    public OffersInteractor(OffersRepository offersRepository) {
        this.offersRepository = offersRepository;
    }

    public Single<List<ProductOffering>> loadOffers(String productOfferId) {
        return offersRepository.getOffers(productOfferId);
    }
}
