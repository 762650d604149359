package app.resources;

/**
 * The interactor side of a screen's contract, reporting to the presenter P.
 */
public interface BaseInput<P> extends Interactor<P> {
}
