/*
 * Sink factory that casts the view to MultiColumnListItem and returns the sink from
 * TelekomApplication.createMultiColumnLeftValueSetter; another view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnItemBinder implements ViewTextSetter.TextSinkFactory {

    public static final MultiColumnItemBinder INSTANCE = new MultiColumnItemBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createMultiColumnLeftValueSetter((MultiColumnListItem) view);
    }
}
