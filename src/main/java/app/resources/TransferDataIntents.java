package app.resources;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;
import com.meldalio.oneapp.service.components.disconnectservicesuccess.DisconnectServiceSuccessActivity;
import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.components.tariffupgradesuccess.TariffUpgradeSuccessActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

/**
 * The intents that open the service screens.
 */
public final class TransferDataIntents {

    /**
     * The details of a benefit, under the title of the screen it was chosen on.
     */
    public static Intent benefitDetail(Context context, IBenefitItem item, String title, String benefitTitle) {
        return new Intent(context, BenefitsDetailsActivity.class)
                .putExtra("benefitItem", item)
                .putExtra("title", title)
                .putExtra("benefitTitle", benefitTitle);
    }

    /**
     * The services a bundle's disconnection took from the profile, under the server's message
     * (null for none).
     */
    public static Intent createServicesListIntent(Context context, List<String> services, CharSequence description) {
        return new Intent(context, DisconnectServiceSuccessActivity.class)
                .putStringArrayListExtra(DisconnectServiceSuccessActivity.EXTRA_SERVICES, new ArrayList<>(services))
                .putExtra(DisconnectServiceSuccessActivity.EXTRA_DESCRIPTION, description);
    }

    // --- Tariff change: the plans widget and the screens after it.

    public static PlansUpgradePresenter createPlansUpgradePresenter(Context context, DetailedProduct product, String id, String label,
                                                                    TariffChangeContainer tariffChange, String mobileNumber, Boolean isUpgradable, ServiceItem category) {
        return new TariffPlansUpgradeWidget(context, product, id, label, tariffChange, mobileNumber, isUpgradable, category);
    }

    /** The summary of the change from the current plan to the new one, with its terms. */
    public static Intent createSummaryIntent(Context context, DetailedProduct product, String serviceId, OfferPlan currentPlan,
                                             OfferPlan newPlan, String number, String tariffId) {
        return new Intent(context, TariffChangeSummaryActivity.class)
                .putExtra(TariffChangeSummaryActivity.EXTRA_PRODUCT, product)
                .putExtra(TariffChangeSummaryActivity.EXTRA_SERVICE_ID, serviceId)
                .putExtra(TariffChangeSummaryActivity.EXTRA_CURRENT_PLAN, currentPlan)
                .putExtra(TariffChangeSummaryActivity.EXTRA_NEW_PLAN, newPlan)
                .putExtra(TariffChangeSummaryActivity.EXTRA_NUMBER, number)
                .putExtra(TariffChangeSummaryActivity.EXTRA_TARIFF_ID, tariffId);
    }

    /** The change ordered: the new plan, for the number, from the date given. */
    public static Intent createConfirmationIntent(Context context, String number, OfferPlan newPlan, OfferPlan currentPlan,
                                                  DateTime date, DetailedProduct product) {
        return new Intent(context, TariffUpgradeSuccessActivity.class)
                .putExtra(TariffUpgradeSuccessActivity.EXTRA_NUMBER, number)
                .putExtra(TariffUpgradeSuccessActivity.EXTRA_NEW_PLAN, newPlan)
                .putExtra(TariffUpgradeSuccessActivity.EXTRA_CURRENT_PLAN, currentPlan)
                .putExtra(TariffUpgradeSuccessActivity.EXTRA_DATE, date)
                .putExtra(TariffUpgradeSuccessActivity.EXTRA_PRODUCT, product);
    }

    /** The screens the live chat goes back to: the tariff change of the service. */
    public RestoredCmd createChatContext(Context context, String serviceId, String serviceCategory, String productName, boolean isMobile) {
        RestoredCmd command = RestoredCmd.create(context);
        command.intents.add(new Intent(context, TariffChangeDetailActivity.class)
                .putExtra(TariffChangeDetailActivity.EXTRA_SERVICE_ID, serviceId)
                .putExtra(TariffChangeDetailActivity.EXTRA_MOBILE, isMobile));
        return command;
    }
}
