/*
 * Text sink that sends every value it receives to setErrorText on the AppSpinner fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerErrorTextBinder implements ViewTextSetter.TextSink {

    private final AppSpinner spinner;

    public AppSpinnerErrorTextBinder(AppSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void setText(CharSequence value) {
        spinner.setErrorText(value);
    }
}
