/*
 * Declares the screen's view as a BaseView2 bound to ScreenPresenter.
 */
package app.resources

@Suppress("EmptyClassBlock")
interface ScreenContract {

    interface ScreenView : BaseView2<ScreenPresenter>
}
