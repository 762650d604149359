/*
 * Binds the shared screen interactor base to ForceUpdatePresenter and adds no behaviour of its
 * own.
 */
package app.resources;

import app.resources.ForceUpdateContracts.ForceUpdateInteractor;
import app.resources.ForceUpdateContracts.ForceUpdatePresenter;

public final class ForceUpdateInteractorImpl extends ScreenInteractorBase<ForceUpdatePresenter> implements ForceUpdateInteractor {
}
