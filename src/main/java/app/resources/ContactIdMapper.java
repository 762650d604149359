/*
 * Function that extracts an OTP code from an SMS text using the presenter's otpPattern. It returns
 * "" when there is no code.
 */
package app.resources;

import java.util.regex.Matcher;

import io.reactivex.functions.Function;

final class ContactIdMapper implements Function {
    private final OtpPresenter presenter;

    public ContactIdMapper(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object text) {
        Matcher matcher;
        String otpCode = null;
        if (presenter.otpPattern != null) {
            matcher = presenter.otpPattern.matcher((String) text);
            // Only a whole-text match with exactly one group counts. For example, pattern "Code:
            // (\d+)" on "Code: 1234" gives "1234"; any other text gives "".
            if (matcher.matches() && matcher.groupCount() == 1) {
                otpCode = matcher.group(1);
            }
        }
        return (otpCode == null) ? "" : otpCode;
    }
}
