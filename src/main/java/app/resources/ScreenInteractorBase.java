/*
 * Joins BaseInteractor's implementation to the ScreenInteractor type and adds nothing.
 */
package app.resources;

import app.resources.ScreenContracts.ScreenInteractor;

public class ScreenInteractorBase<P extends ScreenPresenter> extends BaseInteractor<P> implements ScreenInteractor<P> {
}
