/*
 * Text sink that passes every value it receives to setLabel on the AppTimePickerView fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppTimePickerView;

public final class TimePickerLabelBinder implements ViewTextSetter.TextSink {

    private final AppTimePickerView view;

    public TimePickerLabelBinder(AppTimePickerView view) {
        this.view = view;
    }

    @Override
    public final void setText(CharSequence value) {
        view.setLabel(value);
    }
}
