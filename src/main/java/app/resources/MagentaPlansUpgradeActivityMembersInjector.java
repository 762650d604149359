package app.resources;

import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;

import dagger.MembersInjector;

/**
 * Field injection assigns the builder directly to the activity's field, so that field must be
 * visible here.
 */
public final class MagentaPlansUpgradeActivityMembersInjector implements MembersInjector<MagentaPlansUpgradeActivity>
{
    public static void injectBannerBuilder(final MagentaPlansUpgradeActivity magentaPlansUpgradeActivity, final BannerBuilder mBannerBuilder) {
        magentaPlansUpgradeActivity.mBannerBuilder = mBannerBuilder;
    }
}
