/*
 * Dagger members injector for MagentaPlansUpgradeActivity that sets its one BannerBuilder field.
 * create wraps the provider; injectMembers asks it for a value on every call and passes it to the
 * static setter, which writes the field directly and can also be used without the provider.
 */
package app.resources;

import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MagentaPlansUpgradeActivityMembersInjector implements MembersInjector<MagentaPlansUpgradeActivity>
{
    private final Provider<BannerBuilder> mBannerBuilderProvider;

    private MagentaPlansUpgradeActivityMembersInjector(Provider<BannerBuilder> mBannerBuilderProvider) {
        this.mBannerBuilderProvider = mBannerBuilderProvider;
    }

    public static MembersInjector<MagentaPlansUpgradeActivity> create(Provider<BannerBuilder> mBannerBuilderProvider) {
        return new MagentaPlansUpgradeActivityMembersInjector(mBannerBuilderProvider);
    }

    @Override
    public void injectMembers(MagentaPlansUpgradeActivity instance) {
        injectBannerBuilder(instance, mBannerBuilderProvider.get());
    }

    public static void injectBannerBuilder(final MagentaPlansUpgradeActivity magentaPlansUpgradeActivity, final BannerBuilder mBannerBuilder) {
        magentaPlansUpgradeActivity.mBannerBuilder = mBannerBuilder;
    }
}
