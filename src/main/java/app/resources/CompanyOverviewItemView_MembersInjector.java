package app.resources;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.CompanyOverviewItemView;

import dagger.MembersInjector;

public final class CompanyOverviewItemView_MembersInjector implements MembersInjector<CompanyOverviewItemView> {

    /**
     * Writes dependencies straight into the view's fields. Each call overwrites any value already
     * set on that instance.
     */
    public static void setServiceBuilder(CompanyOverviewItemView instance, RecipientIntents serviceBuilder) {
        instance.mServiceBuilder = serviceBuilder;
    }

    public static void setCompanyOverviewViewPool(CompanyOverviewItemView instance, CompanyOverviewViewPool companyOverviewViewPool) {
        instance.mCompanyOverviewViewPool = companyOverviewViewPool;
    }

}
