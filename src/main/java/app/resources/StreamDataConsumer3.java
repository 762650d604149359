/*
 * Translates each profile stream result into company overview presenter calls: SUCCESS sends the
 * owner parties of admin-managed assets with the no-cache flag, LOADING reports loading, and any
 * other status is ignored.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

final class StreamDataConsumer3 implements Consumer<StreamDataWithMeta<Profile, ProfileMeta>> {

    private final CompanyOverviewInteractorImpl interactor;

    public StreamDataConsumer3(CompanyOverviewInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(StreamDataWithMeta<Profile, ProfileMeta> profileResponse) {
        Profile profile;
        switch (profileResponse.getStatus()) {
            case SUCCESS:
                // A successful result must carry a profile, since its asset list is read without a
                // null check.
                profile = profileResponse.getData();

                interactor.mPresenter.onRelatedPartiesLoaded(findAllRelatedPartiesPermitsAdmin(profile.getManageableAssets()), profileResponse.getMeta().isWithoutCache());
                break;
            case LOADING:
                interactor.mPresenter.onLoading();
                break;
        }
    }

    /**
     * Keeps assets whose isB2BAdmin is true and maps each of their OWNER parties to that asset in
     * encounter order; a party that owns two such assets ends up mapped to the later one, as
     * RelatedParty equality decides. Example: asset A (admin, owners P and Q) and asset B (not
     * admin, owner R) give P to A and Q to A.
     */
    protected Map<RelatedParty, ManageableAsset> findAllRelatedPartiesPermitsAdmin(List<ManageableAsset> assets) {
        Map<RelatedParty, ManageableAsset> relatedParties = new LinkedHashMap<>();

        for (ManageableAsset asset : assets) {
            if (!asset.isB2BAdmin()) {
                continue;
            }
            if (asset.getRelatedParties() == null ||
                    asset.getRelatedParties().size() <= 0) {
                continue;
            }
            for (RelatedParty party : asset.getRelatedParties()) {
                if (!ICompany.Role.OWNER.equals(party.getRole())) {
                    continue;
                }
                relatedParties.put(party, asset);
            }
        }
        return relatedParties;
    }

}
