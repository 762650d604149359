/*
 * Casts each emitted item to UpgradeTariffResponse and forwards it, with the presenter held since
 * construction, to TariffChangeDetailPresenter's static deliverUpgradeResponse; any other item
 * type fails the cast.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;

import io.reactivex.functions.Consumer;

final class UpgradeResponseConsumer implements Consumer {
    private final TariffChangeDetailPresenter presenter;

    public UpgradeResponseConsumer(TariffChangeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        TariffChangeDetailPresenter.deliverUpgradeResponse(this.presenter, (UpgradeTariffResponse) obj);
    }
}
