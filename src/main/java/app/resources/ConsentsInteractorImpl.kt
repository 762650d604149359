package app.resources

/**
 * Interactor of the consent summary: the consents it shows come with the screen, so it loads
 * nothing itself and only ends the subscriptions of its presenter's screen.
 */
class ConsentsInteractorImpl : BaseInteractor<ConsentsContract.ConsentsPresenter>(), ConsentsContract.ConsentsCallback
