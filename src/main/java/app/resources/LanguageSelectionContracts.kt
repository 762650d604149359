/*
 * Declares the contracts for the app-language picker. The view lists language items and tracks the
 * selected position, and the actions fill the list, react to a selection and show the confirm
 * dialog.
 */
package app.resources

class LanguageSelectionContracts {

    interface LanguageSelectionModule : Interactor<LanguageSelectionActions>

    interface LanguageSelectionActions : BaseView {
        fun populateLanguages()
        fun showConfirmDialog()
        fun onLanguageSelected(position: Int)
    }

    interface LanguageSelectionView : BaseModule<LanguageSelectionActions> {
        fun setSelectedPosition(position: Int)
        fun setButtonEnabled(isEnabled: Boolean)
        /**
         * A null result makes LanguageSelectionPresenter.showConfirmDialog do nothing.
         */
        fun getSelectedPosition(): Int?
        fun setDialogBody(dialogBody: CharSequence?)
        fun addLanguageItem(itemName: String, showDivider: Boolean)
    }

    interface LanguageSelectionRouter : BaseCmdFactory
}
