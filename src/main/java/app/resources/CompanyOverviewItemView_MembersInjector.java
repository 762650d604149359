/*
 * Fills a CompanyOverviewItemView's fields from two providers through Dagger's MembersInjector
 * contract. create builds the injector from the providers, and each injectMembers call asks both
 * providers for a value and hands it to the static setters, which write the view's fields
 * directly.
 */
package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.CompanyOverviewItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyOverviewItemView_MembersInjector implements MembersInjector<CompanyOverviewItemView> {
    private final Provider<ServiceBuilder> serviceBuilderProvider;

    private final Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider;

    private CompanyOverviewItemView_MembersInjector(Provider<ServiceBuilder> serviceBuilderProvider, Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
        this.companyOverviewViewPoolProvider = companyOverviewViewPoolProvider;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static MembersInjector<CompanyOverviewItemView> create(Provider<ServiceBuilder> serviceBuilderProvider, Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider) {
        return new CompanyOverviewItemView_MembersInjector(serviceBuilderProvider, companyOverviewViewPoolProvider);
    }

    @Override
    public void injectMembers(CompanyOverviewItemView instance) {
        setServiceBuilder(instance, serviceBuilderProvider.get());
        setCompanyOverviewViewPool(instance, companyOverviewViewPoolProvider.get());
    }

    /**
     * Static, so a value can be set on a view without an injector; the field takes the value as
     * given, null included.
     */
    public static void setServiceBuilder(CompanyOverviewItemView instance, ServiceBuilder serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }

    public static void setCompanyOverviewViewPool(CompanyOverviewItemView instance, CompanyOverviewViewPool companyOverviewViewPool) {
        instance.mCompanyOverviewViewPool = companyOverviewViewPool;
    }

}
