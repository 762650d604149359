package app.resources;

/**
 * Builds and injects the service screens.
 */
public interface BenefitsServiceBuilder {

    /**
     * The interactor that loads a campaign's benefits for the benefits screen.
     */
    BenefitContract.BenefitListView createBenefitsInteractor();
}
