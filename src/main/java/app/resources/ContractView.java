package app.resources;

/**
 * Interactor side of a screen contract: the data work a presenter of type P starts and ends.
 *
 * @param <P> the presenter the interactor reports to
 */
public interface ContractView<P> extends Interactor<P> {
}
