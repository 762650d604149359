package app.resources

/** Hands the prolongation screens' presenters the ProlongationApi client. */
class RxServiceProvider(val apiHolder: ApiRepository<ProlongationApi>)
