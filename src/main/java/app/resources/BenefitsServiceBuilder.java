package app.resources;

/**
 * Builds and injects the service screens.
 */
public interface BenefitsServiceBuilder {
}
