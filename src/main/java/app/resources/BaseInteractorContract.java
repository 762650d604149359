package app.resources;

/**
 * Interactor contract of a screen; the same calls as {@link Interactor}.
 *
 * @param <P> the presenter the interactor reports to
 */
public interface BaseInteractorContract<P> extends Interactor<P> {
}
