package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PartyInfo;

import app.resources.nbo;
import app.resources.nbx;
import app.resources.nby;
import app.resources.nca;
import app.resources.ncb;
import app.resources.nco;
import app.resources.ncz;
import app.resources.nda;
import app.resources.niz;
import app.resources.njb;
import app.resources.njg;
import app.resources.nji;
import app.resources.nlf;
import app.resources.nlm;

public final class TariffUpgradeInteractorImpl extends BaseInteractor<TariffUpgradeContract.Presenter> implements TariffUpgradeContract.Interactor {

    /**
     * This field is the source of tariff detail, of tariff change requests and of the party id and
     * name pair.
     */
    protected AssetManager assetManager;


    public TariffUpgradeInteractorImpl(AssetManager pAssetManager) {
        assetManager = pAssetManager;
    }


    @Override
    public void loadTariffDetail(final String pTariffId, final ServiceItem pNewTariff) {
        // Every operator step checks its argument for null and passes through the nlf assembly hook when one is set.
        ncb compositeDisposable = mCompositeDisposable;
        // mCompositeDisposable is read once above, and the subscription is added to that instance.
        nbx single = assetManager.loadTariffDetail(pTariffId, pNewTariff);

        nbo scheduler = nlm.ˏ();
        ncz.ˋ(scheduler, "scheduler is null");
        single = new njg<>(single, scheduler);
        nco assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        scheduler = nlm.ˏ();
        ncz.ˋ(scheduler, "scheduler is null");
        single = new nji<>(single, scheduler);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        // After this transformer the items are DetailedProduct, which UpgradeMapper casts, so this
        // step must stay before the mapper.
        single = nbx.ˎ(((nby) ncz.ˋ(mPresenter.getProductObservable(), "transformer is null")).ˋ(single));

        // For each product the mapper returns a further nbx. That is an empty detail when there is
        // no tariff change, and otherwise the apply request.
        UpgradeMapper mapper = new UpgradeMapper(this, pTariffId);
        ncz.ˋ(mapper, "mapper is null");
        single = new njb<>(single, mapper);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        scheduler = nlm.ˏ();
        ncz.ˋ(scheduler, "scheduler is null");
        single = new njg<>(single, scheduler);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        scheduler = nca.ˋ();
        ncz.ˋ(scheduler, "scheduler is null");
        single = new nji<>(single, scheduler);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        // Errors reach presenter.showError through this step, which comes before the detail
        // transformer.
        PresenterErrorConsumer4 errorConsumer = new PresenterErrorConsumer4(mPresenter);
        ncz.ˋ(errorConsumer, "onError is null");
        single = new niz<>(single, errorConsumer);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        // The detail transformer wraps the whole chain last, just before subscribing.
        single = nbx.ˎ(((nby) ncz.ˋ(mPresenter.getDetailObservable(), "transformer is null")).ˋ(single));

        // Successful details go to presenter.showTariffDetail.
        compositeDisposable.ˋ(single.ˏ(new TariffUpgradeDetailConsumer(mPresenter), nda.ᐝ));
    }


    @Override
    public void applyTariffChange(TariffChangeContainer pTariffChange, String pTariffId) {
        // The agreeing party is set only when the first value of the party pair is non-null and
        // non-empty. Otherwise the container keeps whatever it had.
        final String partyId = assetManager.getPartyPair().getFirst();
        if (partyId != null && !partyId.isEmpty()) {
            final PartyInfo partyInfo = new PartyInfo();
            partyInfo.setId(assetManager.getPartyPair().getFirst());
            partyInfo.setName(assetManager.getPartyPair().getSecond());
            pTariffChange.setAgreedByParty(partyInfo);
        }

        // Every operator step checks its argument for null and passes through the nlf assembly hook when one is set.
        ncb compositeDisposable = mCompositeDisposable;
        // Unlike loadTariffDetail, this chain has one scheduler step of each kind and no product
        // transformer or mapper.
        nbx single = assetManager.applyTariffChange(pTariffChange, pTariffId);

        nbo scheduler = nlm.ˏ();
        ncz.ˋ(scheduler, "scheduler is null");
        single = new njg<>(single, scheduler);
        nco assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        scheduler = nca.ˋ();
        ncz.ˋ(scheduler, "scheduler is null");
        single = new nji<>(single, scheduler);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        PresenterErrorConsumer4 errorConsumer = new PresenterErrorConsumer4(mPresenter);
        ncz.ˋ(errorConsumer, "onError is null");
        single = new niz<>(single, errorConsumer);
        assemblyHook = nlf.ͺ;
        single = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, single) : single;

        single = nbx.ˎ(((nby) ncz.ˋ(mPresenter.getDetailObservable(), "transformer is null")).ˋ(single));

        compositeDisposable.ˋ(single.ˏ(new TariffUpgradeDetailConsumer(mPresenter), nda.ᐝ));
    }
}
