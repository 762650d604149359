/*
 * Supplies the contact card's text and icons from the phone-number view held by the presenter,
 * formatting all shown text with the presenter's nameFormatter.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;

final class PhoneNumberLabelProvider implements ContactDisplayView.ContactInfo {
    final PhoneNumberPresenter presenter;

    PhoneNumberLabelProvider(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final String getLabel() {
        // The view is read fresh on each call, and getDisplayName() is called twice, once for the
        // test and once for the value.
        String displayName = ((TopUpContracts.PhoneNumberView) this.presenter.mView).getDisplayName();
        // falls back to the phone number when no display name is set
        return this.presenter.nameFormatter.format((displayName == null || displayName.isEmpty()) ? ((TopUpContracts.PhoneNumberView) this.presenter.mView).getPhoneNumber() : ((TopUpContracts.PhoneNumberView) this.presenter.mView).getDisplayName(), null, null);
    }

    @Override
    public final Integer getCategoryIconResId() {
        return null;
    }

    @Override
    public final Integer getIconResId() {
        return R.drawable.ic_phone;
    }

    @Override
    public final boolean hideContactBookInformation() {
        return false;
    }

    @Override
    public final Integer getBundleResId() {
        // Returns 0 rather than null, unlike getCategoryIconResId.
        return Integer.valueOf(0);
    }

    @Override
    public final String getPhoneNumber() {
        // Always the formatted number, even when a display name exists.
        return this.presenter.nameFormatter.format(((TopUpContracts.PhoneNumberView) this.presenter.mView).getPhoneNumber(), null, null);
    }

    @Override
    public final String getFormattedName(NameFormatter nameFormatter) {
        // The formatter argument is ignored; the presenter's own nameFormatter is used through
        // getPhoneNumber().
        return getPhoneNumber();
    }
}
