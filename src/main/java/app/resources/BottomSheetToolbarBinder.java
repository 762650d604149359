/*
 * Sink factory for AppFullBottomSheetToolbar views: casts the view and returns what
 * TelekomApplication.createToolbarTitleSetter builds; any other view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

public final class BottomSheetToolbarBinder implements ViewTextSetter.TextSinkFactory {

    public static final BottomSheetToolbarBinder INSTANCE = new BottomSheetToolbarBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createToolbarTitleSetter((AppFullBottomSheetToolbar) view);
    }
}
