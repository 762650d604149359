/*
 * Callback for the widget's profile emissions: it casts each item to StreamDataWithMeta and passes
 * it, together with the presenter captured at construction, to
 * DashboardWidgetPresenterImpl.handleProfileData.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import io.reactivex.functions.Consumer;

final class ProfileMetaConsumer implements Consumer {
    private final DashboardWidgetPresenterImpl presenter;

    public ProfileMetaConsumer(DashboardWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        DashboardWidgetPresenterImpl.handleProfileData(this.presenter, (StreamDataWithMeta) obj);
    }
}
