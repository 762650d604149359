/*
 * Holds one selectable option row, bound to the cmsOptionsItem layout. Its enabled and selected
 * flags can change after creation, and selected starts as false.
 */
package app.resources

class CmsOptionsState(@JvmField val config: Config2) : BaseItem<CmsOptionsState.Config2>(config) {
    init {
        setLayoutId(AppResources.LayoutIds.cmsOptionsItem)
    }

    class Config2 constructor(
        @JvmField var enabled: Boolean,
        @JvmField val position: Int,
        @JvmField val label: String,
        @JvmField val item: CmsItem,
        @JvmField val dismissable: Boolean
    ) {
        @JvmField var selected: Boolean = false
    }

}
