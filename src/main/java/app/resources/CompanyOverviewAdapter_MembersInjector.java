package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewAdapter;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into the adapter's fields. Each call overwrites any value already
 * set on that instance.
 */
public final class CompanyOverviewAdapter_MembersInjector implements MembersInjector<CompanyOverviewAdapter> {

    public static void setServiceBuilder(CompanyOverviewAdapter instance, TransferDataIntents serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }

    public static void setCompanyOverviewViewPool(CompanyOverviewAdapter instance, CompanyOverviewViewPool companyOverviewViewPool) {
        instance.mCompanyOverviewViewPool = companyOverviewViewPool;
    }

}
