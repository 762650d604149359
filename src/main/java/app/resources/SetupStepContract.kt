package app.resources

/**
 * The steps of setting up a home gateway: each step's presenter comes from the flow's factory.
 */
class SetupStepContract {

    interface PresenterFactory
}
