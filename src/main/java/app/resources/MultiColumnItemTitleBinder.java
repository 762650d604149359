/*
 * Sink factory that casts the view to MultiColumnListItem and returns the sink from
 * TelekomApplication.createMultiColumnRightSubvalueSetter; another view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.MultiColumnListItem;

public final class MultiColumnItemTitleBinder implements ViewTextSetter.TextSinkFactory {

    public static final MultiColumnItemTitleBinder INSTANCE = new MultiColumnItemTitleBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createMultiColumnRightSubvalueSetter((MultiColumnListItem) view);
    }
}
