/*
 * Fills a CompanyOverviewAdapter's fields from two providers through Dagger's MembersInjector
 * contract. create builds the injector from the providers, and each injectMembers call asks both
 * providers for a value and hands it to the static setters, which write the adapter's fields
 * directly.
 */
package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyOverviewAdapter_MembersInjector implements MembersInjector<CompanyOverviewAdapter> {
    private final Provider<TransferDataIntents> serviceBuilderProvider;

    private final Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider;

    private CompanyOverviewAdapter_MembersInjector(Provider<TransferDataIntents> serviceBuilderProvider, Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider) {
        this.serviceBuilderProvider = serviceBuilderProvider;
        this.companyOverviewViewPoolProvider = companyOverviewViewPoolProvider;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static MembersInjector<CompanyOverviewAdapter> create(Provider<TransferDataIntents> serviceBuilderProvider, Provider<CompanyOverviewViewPool> companyOverviewViewPoolProvider) {
        return new CompanyOverviewAdapter_MembersInjector(serviceBuilderProvider, companyOverviewViewPoolProvider);
    }

    @Override
    public void injectMembers(CompanyOverviewAdapter instance) {
        setServiceBuilder(instance, serviceBuilderProvider.get());
        setCompanyOverviewViewPool(instance, companyOverviewViewPoolProvider.get());
    }

    /**
     * Static, so a value can be set on an adapter without an injector; the field takes the value
     * as given, null included.
     */
    public static void setServiceBuilder(CompanyOverviewAdapter instance, TransferDataIntents serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }

    public static void setCompanyOverviewViewPool(CompanyOverviewAdapter instance, CompanyOverviewViewPool companyOverviewViewPool) {
        instance.mCompanyOverviewViewPool = companyOverviewViewPool;
    }

}
