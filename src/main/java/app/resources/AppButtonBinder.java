/*
 * Adapts a view into a text sink by casting it to AppButton and returning what
 * TelekomApplication.createAppButtonTextSetter builds; a view of another type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppButton;

public final class AppButtonBinder implements ViewTextSetter.TextSinkFactory {

    public static final AppButtonBinder INSTANCE = new AppButtonBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createAppButtonTextSetter((AppButton) view);
    }
}
