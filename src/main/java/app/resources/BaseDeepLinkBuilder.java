package app.resources;

/**
 * Base of the builders of the deep-link screens: what every such screen dispatches its links
 * through, and the session that keeps the deep link waiting to be opened.
 */
public abstract class BaseDeepLinkBuilder {
    protected final DeepLinkManager deepLinkManager;
    protected final SessionVariables sessionVariables;

    protected BaseDeepLinkBuilder(DeepLinkManager deepLinkManager, SessionVariables sessionVariables) {
        this.deepLinkManager = deepLinkManager;
        this.sessionVariables = sessionVariables;
    }
}
