package app.resources;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The outline of a service screen's toolbar container: its bounds with rounded corners, which
 * clip its content.
 */
public class ServiceOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = view.getResources().getDisplayMetrics().density * 16;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
