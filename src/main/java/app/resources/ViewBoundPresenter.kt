package app.resources

/**
 * An interactor bound to the presenter P it reports to.
 */
interface ViewBoundPresenter<P> : Interactor<P>
