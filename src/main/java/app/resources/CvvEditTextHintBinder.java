/*
 * Text sink that passes every value it receives to setHint on the AppCvvEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppCvvEditText;

public final class CvvEditTextHintBinder implements ViewTextSetter.TextSink {

    private final AppCvvEditText text;

    public CvvEditTextHintBinder(AppCvvEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setHint(value);
    }
}
