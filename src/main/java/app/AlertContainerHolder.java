package app;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;

/**
 * A screen with a container of its own for the app's alerts.
 */
public interface AlertContainerHolder {
    AlertContainerView alertContainerView();
}
