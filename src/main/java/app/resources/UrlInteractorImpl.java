/*
 * Binds the shared screen interactor base to UrlPresenter and adds no behaviour.
 */
package app.resources;

import app.resources.UrlScreenContracts.UrlInteractor;
import app.resources.UrlScreenContracts.UrlPresenter;

public final class UrlInteractorImpl extends ScreenInteractorBase<UrlPresenter> implements UrlInteractor {
}
