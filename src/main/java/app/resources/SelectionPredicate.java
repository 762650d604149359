/*
 * Form selection check for notification and settings presenters; it reports a selection exactly
 * while selectedConsents holds pending edits.
 */
package app.resources;

final class SelectionPredicate implements FormValidator.SelectionCheck {
    private final BaseConsentPresenter2 presenter;

    public SelectionPredicate(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean hasSelection() {
        return this.presenter.selectedConsents.size() != 0;
    }
}
