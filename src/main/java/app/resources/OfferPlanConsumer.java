/*
 * Confirms a tariff change when the flow's plans observable emits a plan with a non-empty id and a
 * plan is selected. The emitted plan only gates the work; the plans acted on come from the flow's
 * current tuple. When the CMS disables the summary screen, the change is made here, by opening the
 * plan's action URL or by sending an upgrade request through the interactor, and a confirm event
 * is tracked. Otherwise the router opens the summary screen.
 */
package app.resources;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.Characteristic;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

final class OfferPlanConsumer implements Consumer {
    private final TariffChangePresenter presenter;

    public OfferPlanConsumer(TariffChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        OfferPlan offerPlan = (OfferPlan) obj;
        String id = offerPlan.getId();
        if (id != null && !id.isEmpty()) {
            TariffChangeTuple planPairs = presenter.pendingFlow.getPlanPairs();
            if (presenter.pendingFlow.isPlanSelected()) {
                if (presenter.serviceCmsSettings.getTariffChangeSummaryScreen().isDisabled()) {
                    TariffChangeTuple tuple2 = presenter.pendingFlow.getPlanPairs();
                    OfferPlan offerPlan2 = (OfferPlan) tuple2.first;
                    OfferPlan offerPlan3 = (OfferPlan) tuple2.second;
                    String str = (String) tuple2.third;
                    // An offering action with a non-empty value takes priority, so the URL is
                    // opened and no upgrade request is sent.
                    if (offerPlan2 != null && offerPlan2.getOfferingAction() != null) {
                        String actionValue = offerPlan2.getOfferingAction().getActionValue();
                        if (actionValue != null && !actionValue.isEmpty()) {
                            presenter.mRouter.openUrl(offerPlan2.getOfferingAction().getActionValue());
                            presenter.trackTariffChangeEvent("tariff_change_confirm_clicked", presenter.pendingFlow.getProduct(), offerPlan2, offerPlan3, null);
                            return;
                        }
                    }
                    if (offerPlan2 != null) {
                        UpgradeTariffRequest upgradeTariffRequest = new UpgradeTariffRequest();
                        upgradeTariffRequest.setNumber(str);
                        upgradeTariffRequest.setOfferId(offerPlan2.getId());
                        upgradeTariffRequest.setServiceId(presenter.pendingFlow.getProduct().getId());
                        // With no customizable attributes, the request carries no characteristics.
                        if (offerPlan2.getCustomizableAttributes() != null) {
                            List<Characteristic> arrayList = new ArrayList<>();
                            // Only enabled attributes are sent, each with its first value; e.g.
                            // enabled A with values x, y and disabled B give the single
                            // characteristic A=x.
                            for (OfferPlan.CustomizableAttribute customizableAttribute : offerPlan2.getCustomizableAttributes()) {
                                if (customizableAttribute.isEnabled()) {
                                    Characteristic characteristic = new Characteristic();
                                    characteristic.setValue(((OfferPlan.AttributeValue) customizableAttribute.getAttributeValues().get(0)).getValue());
                                    characteristic.setName(customizableAttribute.getName());
                                    arrayList.add(characteristic);
                                }
                            }
                            upgradeTariffRequest.setCharacteristics(arrayList);
                        }
                        presenter.mInteractor.upgradeTariff(upgradeTariffRequest);
                    }
                    // Tracked once the request is handed to the interactor, not after it succeeds.
                    presenter.trackTariffChangeEvent("tariff_change_confirm_clicked", presenter.pendingFlow.getProduct(), offerPlan2, offerPlan3, null);
                    return;
                }
                // The tuple's second plan goes in as the selected plan, its first as the current
                // plan and its third element as the number.
                presenter.mRouter.submitTariffChange(presenter.pendingFlow.getProduct(), presenter.mView.getServiceId(), (OfferPlan) planPairs.second, (OfferPlan) planPairs.first, (String) planPairs.third, presenter.pendingFlow.getTariffId());
            }
        }
    }
}
