/*
 * Text sink that passes every value it receives straight to setLabel on the AppButton fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppButton;

public final class AppButtonLabelBinder implements ViewTextSetter.TextSink {

    private final AppButton button;

    public AppButtonLabelBinder(AppButton button) {
        this.button = button;
    }

    @Override
    public final void setText(CharSequence value) {
        button.setLabel(value);
    }
}
