/*
 * Sink factory that casts the view to AppTimePickerView and returns
 * TelekomApplication.createTimePickerLabelSetter's sink; another view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppTimePickerView;

public final class TimePickerBinder implements ViewTextSetter.TextSinkFactory {

    public static final TimePickerBinder INSTANCE = new TimePickerBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createTimePickerLabelSetter((AppTimePickerView) view);
    }
}
