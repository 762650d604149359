package app.resources;

/**
 * A provider that works as a screen's interactor: it reports to a presenter of type P.
 *
 * @param <P> the presenter the provider reports to
 */
public interface ProviderBase<P> extends Interactor<P> {
}
