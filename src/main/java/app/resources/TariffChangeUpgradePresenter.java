/*
 * Sends a tariff upgrade request for the summary contract. The call runs on the io scheduler and
 * results arrive on the main thread. Errors first reach an ErrorConsumer12 built with mPresenter,
 * then the stream passes through the transformer mPresenter supplies, and UpgradeResponseConsumer2
 * receives the response. The static method lets helper classes hand a response to
 * mPresenter.showUpgradeResult.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TariffChangeUpgradePresenter extends RxPresenterBase<TariffChangeSummaryContract.View2> implements TariffChangeSummaryContract.Interactor {
    protected TransferDataService upgradeService;
    protected ProfileRepository transformerProvider;

    public TariffChangeUpgradePresenter(TransferDataService upgradeService, ProfileRepository transformerProvider) {
        this.upgradeService = upgradeService;
        this.transformerProvider = transformerProvider;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void upgradeTariff(UpgradeTariffRequest tariffRequest) {
        // doOnError comes before compose, so the error consumer sees upstream errors before the
        // transformer handles them.
        this.upgradeService.upgradeTariff(tariffRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer12(this.mPresenter))
                .compose((SingleTransformer) this.mPresenter.getUpgradeResult())
                .subscribe(new UpgradeResponseConsumer2(this));
    }

    /**
     * Static bridge that passes the response on to mPresenter.showUpgradeResult.
     */
    static void access$5300(TariffChangeUpgradePresenter presenter, UpgradeTariffResponse response) {
        presenter.mPresenter.showUpgradeResult(response);
    }
}
