/*
 * A language selection module that adds no behaviour to BaseInteractor.
 */
package app.resources

class LanguageSelectionModuleImpl : BaseInteractor<LanguageSelectionContracts.LanguageSelectionActions>(), LanguageSelectionContracts.LanguageSelectionModule
