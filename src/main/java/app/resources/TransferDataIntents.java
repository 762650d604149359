package app.resources;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;
import com.meldalio.oneapp.service.components.disconnectservicesuccess.DisconnectServiceSuccessActivity;
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;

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
}
