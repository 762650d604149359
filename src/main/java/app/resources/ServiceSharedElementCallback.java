package app.resources;

import android.app.SharedElementCallback;
import android.view.View;

import java.util.List;

/**
 * Shows a service screen's shared elements again once their enter transition has ended.
 */
public class ServiceSharedElementCallback extends SharedElementCallback {

    @Override
    public void onSharedElementEnd(List<String> names, List<View> elements, List<View> snapshots) {
        for (View element : elements) {
            element.setVisibility(View.VISIBLE);
            element.setAlpha(1f);
        }
    }
}
