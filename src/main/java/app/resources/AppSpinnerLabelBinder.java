/*
 * Text sink that sends every value it receives to setLabel on the AppSpinner fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppSpinner;

public final class AppSpinnerLabelBinder implements ViewTextSetter.TextSink {

    private final AppSpinner spinner;

    public AppSpinnerLabelBinder(AppSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void setText(CharSequence value) {
        spinner.setLabel(value);
    }
}
