package app.resources

/** An item whose data a Bindable row of the given layout shows. */
open class BindableItem<T>(val item: T, layoutId: Int) : BaseItem<T>(item) {
    init {
        setLayoutId(layoutId)
    }
}
