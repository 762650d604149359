package app;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;

import java.util.List;

import app.resources.AnalyticsEvent;
import io.reactivex.functions.Consumer;

/**
 * Puts the number of services that need an alternate plan into the eligibility's analytics event.
 */
public final class UpgradeAnalyticsCallback implements Consumer<List<?>> {
    private final AnalyticsEvent event;

    public UpgradeAnalyticsCallback(AnalyticsEvent event) {
        this.event = event;
    }

    @Override
    public void accept(List<?> services) {
        ServicesListActivity.putServicesCount(event, services);
    }
}
