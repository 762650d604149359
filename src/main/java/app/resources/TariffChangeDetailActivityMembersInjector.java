package app.resources;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

import dagger.MembersInjector;

/**
 * Assigns the given builder to the activity's mServiceBuilder field unchanged.
 */
public final class TariffChangeDetailActivityMembersInjector implements MembersInjector<TariffChangeDetailActivity> {
    public static void injectMServiceBuilder(TariffChangeDetailActivity instance, ServiceBuilder serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }
}
