/*
 * Text sink that sends every value it receives to setEmptyText on the AppSpinner fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerEmptyTextBinder implements ViewTextSetter.TextSink {

    private final AppSpinner spinner;

    public AppSpinnerEmptyTextBinder(AppSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void setText(CharSequence value) {
        spinner.setEmptyText(value);
    }
}
