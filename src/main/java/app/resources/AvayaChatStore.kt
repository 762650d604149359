package app.resources

/** The rows of the Avaya chat that wait to be shown once the chat screen is connected again. */
class AvayaChatStore {
    val pendingItems: MutableList<BaseItem<*>> = ArrayList()
}
