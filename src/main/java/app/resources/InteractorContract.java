package app.resources;

/**
 * Interactor contract of a screen-lock card; the same calls as {@link Interactor}.
 *
 * @param <P> the presenter the interactor reports to
 */
public interface InteractorContract<P> extends Interactor<P> {
}
