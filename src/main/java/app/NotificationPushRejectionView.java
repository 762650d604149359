package app;

import app.resources.BaseView;
import app.resources.BaseView2;

/**
 * The screen that explains that push notifications were turned down, with one continue button.
 */
public interface NotificationPushRejectionView extends BaseView2<BaseView> {
}
