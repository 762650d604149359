/*
 * Wraps a ViewModel of five optional strings as a list item using the bill row layout, which
 * BillDescriptionView binds.
 */
package app.resources

class BillItemRow(viewModel: ViewModel) : BaseItem<BillItemRow.ViewModel>(viewModel, true) {

    data class ViewModel(val name: String?, val amount: String?, val date: String?, val units: String?,
                         val description: String?)

    init {
        layoutId(LayoutIds.BILL_ITEM_ROW)
    }
}
