package app;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard of an activity opens or closes, judged from how much of the
 * window the visible frame leaves uncovered.
 */
public final class KeyboardVisibility {
    /**
     * Share of the window height the keyboard has to cover to count as open.
     */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    private KeyboardVisibility() {
    }

    /**
     * The listener gets each change, starting with the first layout after this call.
     */
    public static void listen(Activity activity, Listener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private Boolean lastVisible;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visibleFrame);
                int rootHeight = root.getRootView().getHeight();
                if (rootHeight == 0) {
                    return;
                }
                int covered = rootHeight - visibleFrame.bottom;
                boolean visible = covered > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                if (lastVisible == null || lastVisible != visible) {
                    lastVisible = visible;
                    listener.onVisibilityChanged(visible);
                }
            }
        });
    }
}
