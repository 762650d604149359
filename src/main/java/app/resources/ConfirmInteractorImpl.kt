/*
 * Holds an AssetManager and takes all of its behaviour from BaseInteractor, with no overrides.
 */
package app.resources

internal class ConfirmInteractorImpl(private val dataSource : AssetManager) : BaseInteractor<ConfirmContract.ConfirmPresenter>(), ConfirmContract.ConfirmInteractor
