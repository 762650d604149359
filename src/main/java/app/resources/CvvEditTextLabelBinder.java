/*
 * Text sink that passes every value it receives to setLabel on the AppCvvEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppCvvEditText;

public final class CvvEditTextLabelBinder implements ViewTextSetter.TextSink {

    private final AppCvvEditText text;

    public CvvEditTextLabelBinder(AppCvvEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setLabel(value);
    }
}
