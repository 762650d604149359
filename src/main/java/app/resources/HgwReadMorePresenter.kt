package app.resources

/**
 * Builds the link buttons of the read-more sheet through the view factory, and opens links.
 */
class HgwReadMorePresenter(
        view: ViewFactoryContracts.View,
        router: ViewFactoryContracts.ViewFactoryRouter
) : BasePresenter<ViewFactoryContracts.View, ViewFactoryContracts.ViewFactoryRouter, Any?>(view, router), ViewFactoryContracts.Presenter {

    override fun createLinkView(urls: List<String>, linkTitles: List<String>) = mRouter.createView(urls, linkTitles)
}
