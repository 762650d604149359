/*
 * Sink factory that casts the view to MultiColumnListItem and returns the sink from
 * TelekomApplication.createMultiColumnRightValueSetter; another view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnItemValueBinder implements ViewTextSetter.TextSinkFactory {

    public static final MultiColumnItemValueBinder INSTANCE = new MultiColumnItemValueBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createMultiColumnRightValueSetter((MultiColumnListItem) view);
    }
}
