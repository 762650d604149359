package app.resources;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Interactor for the topup history screen; every request result reaches the presenter through
 * ResponseConsumer3.
 */
public final class TopupHistoryInteractor extends BaseInteractor<TopupHistoryContracts.Presenter> implements TopupHistoryContracts.Interactor {
    protected AssetManager assetManager;

    public TopupHistoryInteractor(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public final void init() {
        // The first page always starts at row 0.
        loadPage(0);
    }

    @Override
    public final void loadPage(int startRow) {
        // Work runs on the io scheduler and results return on the main thread. The
        // subscription is held in mCompositeDisposable.
        this.mCompositeDisposable.add(this.assetManager.getTopupHistory(this.mPresenter.getScreenId(), startRow, this.mPresenter.getPastMonthCount()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mPresenter.createHistoryRequest()).subscribe(new ResponseConsumer3(this), ErrorLogConsumer.INSTANCE));
    }
}
