/*
 * List item wrapping one company, styled as a label: the owning related party, the id of its
 * asset's admin party, the asset id and a no-cache flag.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;

/**
 * Company overview item.
 */

public final class CompanyOverviewItem extends BaseItem<CompanyOverviewItem.CompanyOverviewItemData> {

    public CompanyOverviewItem(CompanyOverviewItemData data) {
        super(data, true);
        setStyle(Strings.Style.LABEL);
    }

    /**
     * Plain holder built by CompanyOverviewPresenterImpl, where adminPartyId is null when the
     * asset has no ADMIN party.
     */
    public static final class CompanyOverviewItemData {

        protected RelatedParty party;
        protected String adminPartyId;
        protected boolean withoutCache;
        protected String assetId;

        public CompanyOverviewItemData(RelatedParty party, String adminPartyId, boolean withoutCache, String assetId) {
            this.party = party;
            this.withoutCache = withoutCache;
            this.adminPartyId = adminPartyId;
            this.assetId = assetId;
        }

        public RelatedParty getParty() {
            return party;
        }

        public String getAdminPartyId() {
            return adminPartyId;
        }

        public String getAssetId() {
            return assetId;
        }
    }
}
